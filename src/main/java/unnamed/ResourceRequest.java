package unnamed;

/** A resource in use; cacheable tells whether it may go to the memory cache once released. */
public class ResourceRequest {
    public boolean cacheable;
}
