package unnamed;

/**
 * A location callback. owner is the screen that the fixes update and kind says which it is (0
 * AddAbsenActivity, 1 AddMaintenanceActivity, 2 CoverageActivity, any other EditOutletActivity);
 * LocationResultConsumer dispatches on both.
 */
public class LocationCallbackHandler {
    public final int kind;
    public final Object owner;

    public LocationCallbackHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
