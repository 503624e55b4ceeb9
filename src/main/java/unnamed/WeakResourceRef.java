/*
 * Weak reference to a resource request that is enqueued on the given queue once cleared, and that
 * keeps its non-null key and cacheable flag.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakResourceRef extends WeakReference {
    public final SizeContext key;
    public final boolean cacheable;
    public CountedValue callback;

    public WeakResourceRef(SizeContext key, ResourceRequest request, ReferenceQueue queue) {
        super(request, queue);
        Checks.checkNotNull("Argument must not be null", key);
        this.key = key;
        // Copied now because the referent may be cleared later, after which the request's fields
        // can no longer be reached.
        this.cacheable = request.cacheable;
        this.callback = null;
    }
}
