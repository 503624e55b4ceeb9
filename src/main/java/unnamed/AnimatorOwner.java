package unnamed;

/**
 * Names one client API: LocationServiceClient.API, the location API that every LocationClient is
 * built for (the callers also call it LocationClient.API, CLIENT_KEY and CONFIG).
 * CoverageMapController's host form builds one around the action it runs for it.
 */
public final class AnimatorOwner {
    public final Runnable action;
    /** What an animation-scale change updates (DurationScaleListener). */
    public Object state;

    public AnimatorOwner() {
        this(null);
    }

    public AnimatorOwner(Runnable action) {
        this.action = action;
    }
}
