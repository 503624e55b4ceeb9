package unnamed;

import android.window.OnBackInvokedCallback;

/** Runs its action when back is pressed (API 33+); kind tells which caller made it. */
public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Runnable action;

    public BackCallbackAdapter(int kind, Runnable action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onBackInvoked() {
        action.run();
    }
}
