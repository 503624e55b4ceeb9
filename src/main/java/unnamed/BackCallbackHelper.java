/*
 * Static helpers for the platform predictive-back API: find a view's dispatcher, wrap a Runnable
 * as a callback, and register or unregister that callback. The same callback object given to
 * registerCallback must be passed to unregisterCallback to remove it.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackHelper {
    public static OnBackInvokedDispatcher findDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback createCallback(Runnable runnable) {
        // A null runnable fails here rather than later, when back is invoked.
        Objects.requireNonNull(runnable);
        return new BackCallbackAdapter(3, runnable);
    }

    /**
     * PRIORITY_OVERLAY runs this ahead of default-priority callbacks.
     */
    public static void registerCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static void unregisterCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
