package unnamed;

/** Told when the cache's tiles change. */
public interface CacheCallback {
}
