package unnamed;

/**
 * Identifies one registered listener: LocationServiceClient keeps registrations by the listener
 * object itself, not by equality.
 */
public final class ListenerKey {
    public final Object listener;

    public ListenerKey(Object listener) {
        this.listener = listener;
    }
}
