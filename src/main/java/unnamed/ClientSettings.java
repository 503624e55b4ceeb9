package unnamed;

/**
 * The settings a LocationClient is built with. None differ from the default, so there is one
 * shared instance, which the callers name DEFAULT and LocationPriorityConfig's three names.
 */
public final class ClientSettings {
    public static final ClientSettings DEFAULT = new ClientSettings();
}
