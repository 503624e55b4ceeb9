package unnamed;

/** A cached resource: its weight in the cache, and how to free it. */
public interface CountedValue {
    int count();

    void recycle();
}
