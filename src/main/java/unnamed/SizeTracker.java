/*
 * Weighs cached CountedValue entries by their own count, giving 1 for a null value. When an entry
 * is released, it is evicted from the attached CacheHolder's pool, but only once manager is set.
 */
package unnamed;

public final class SizeTracker extends SizeCalculator {
    public CacheHolder manager;

    public SizeTracker(long userSize) {
        super(userSize);
    }

    @Override
    public final int weightOf(Object value) {
        CountedValue indicator = (CountedValue) value;
        if (indicator == null) {
            return 1;
        }
        return indicator.count();
    }

    @Override
    public final void release(Object key, Object value) {
        CountedValue oldEntry = (CountedValue) value;
        CacheHolder manager = this.manager;
        if (manager != null && oldEntry != null) {
            manager.pool.evict(oldEntry, true);
        }
    }
}
