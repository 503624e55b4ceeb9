package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

/**
 * Static wrappers over the platform back-dispatch API, which requires API 33 or later.
 */
public abstract class BackCallbackHelper {
    public static OnBackInvokedDispatcher findDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback createCallback(Runnable runnable) {
        // A null runnable fails here rather than when back is pressed.
        Objects.requireNonNull(runnable);
        return new BackCallbackAdapter(3, runnable);
    }

    /**
     * 1000000 equals OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this runs ahead of
     * default-priority callbacks.
     */
    public static void registerCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) obj2);
    }

    public static void unregisterCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }
}
