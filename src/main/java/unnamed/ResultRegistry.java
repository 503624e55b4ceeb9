package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity-result bookkeeping whose delivery TaskDispatcher (kinds 1-3) runs: request codes to
 * keys, keys to callbacks, results waiting for a callback, and the keys launched.
 */
public final class ResultRegistry {
    public final Map<Integer, String> requestCodeToKey = new HashMap<>();
    public final Map<String, CallbackEntry> keyToCallback = new HashMap<>();
    public final Map<String, Object> pendingResults = new HashMap<>();
    public final Map<String, Object> waitingResults = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();

    /** Delivers a result to the request code's callback, or parks it until one is registered. */
    public final void dispatch(int requestCode, Object result) {
        new TaskDispatcher(this, requestCode, result, 1).run();
    }

    public final void dispatchResult(int requestCode, int resultCode, Intent data) {
        dispatch(requestCode, new ResultHolder(new ActivityResult(resultCode, data)));
    }
}
