package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Frees evicted resources. A resource evicted while another is being freed, or when the caller
 * asks, is freed on the main thread's next turn instead, so frees never nest.
 */
public final class ResourceRecycler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean recycling;

    public synchronized void evict(CountedValue resource, boolean forceNextFrame) {
        if (recycling || forceNextFrame) {
            handler.post(resource::recycle);
        } else {
            recycling = true;
            resource.recycle();
            recycling = false;
        }
    }
}
