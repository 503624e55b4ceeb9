package unnamed;

import android.view.MotionEvent;
import android.view.View;

// Touch listener whose behaviour is selected by the kind; kind 0 is the dashboard cards' press effect.
public final class TouchListener implements View.OnTouchListener {
    public final int kind;

    public TouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The card shrinks a little while pressed and springs back on release or cancel. The
        // entrance animation left a start delay on the view's animator, so it is reset here.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            view.animate().scaleX(0.95f).scaleY(0.95f).setStartDelay(0).setDuration(100).start();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.animate().scaleX(1f).scaleY(1f).setStartDelay(0).setDuration(100).start();
        }
        // false: the event goes on, so the card's click listener still runs.
        return false;
    }
}
