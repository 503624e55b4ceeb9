package unnamed;

/**
 * The location client settings under the names AddAbsenActivity, EditOutletActivity and
 * CoverageActivity use; the request itself carries the priority.
 */
public final class LocationPriorityConfig {
    public static final ClientSettings DEFAULT_PRIORITY = ClientSettings.DEFAULT;
    public static final ClientSettings PRIORITY_HIGH_ACCURACY = ClientSettings.DEFAULT;
    public static final ClientSettings PRIORITY = ClientSettings.DEFAULT;
}
