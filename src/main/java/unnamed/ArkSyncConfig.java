package unnamed;

/**
 * The location client options under the names EditOutletActivity and CoverageActivity use.
 */
public final class ArkSyncConfig {
    public static final ClientOptions SYNC_INTERVAL = ClientOptions.DEFAULT;
    public static final ClientOptions INTERVAL_CONFIG = ClientOptions.DEFAULT;
}
