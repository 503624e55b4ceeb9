package unnamed;

import com.bumptech.glide.util.LruCache;

/**
 * A least-recently-used cache bounded by total weight (Glide's LruCache): each value weighs
 * weightOf(value), and values pushed out are handed to release.
 */
public abstract class SizeCalculator extends LruCache<Object, Object> {
    public SizeCalculator(long maxSize) {
        super(maxSize);
    }

    public int weightOf(Object value) {
        return 1;
    }

    public void release(Object key, Object value) {
    }

    @Override
    protected int getSize(Object value) {
        return weightOf(value);
    }

    @Override
    protected void onItemEvicted(Object key, Object value) {
        release(key, value);
    }
}
