package unnamed;

/**
 * The location callback under the name the screens build it by, owner first.
 */
public final class LocationCallbackAdapter extends LocationCallbackHandler {
    public LocationCallbackAdapter(Object owner, int kind) {
        super(kind, owner);
    }
}
