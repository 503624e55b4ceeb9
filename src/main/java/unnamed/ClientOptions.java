package unnamed;

/**
 * The options a LocationClient is built with. The location API takes none, so there is one shared
 * instance, which the callers name DEFAULT, DEFAULT_OPTIONS and ArkSyncConfig's two names.
 */
public final class ClientOptions {
    public static final ClientOptions DEFAULT = new ClientOptions();
    public static final ClientOptions DEFAULT_OPTIONS = DEFAULT;
}
