package unnamed;

/** Owns the recycler that the memory cache hands evicted resources to. */
public class CacheHolder {
    public final ResourceRecycler pool = new ResourceRecycler();
}
