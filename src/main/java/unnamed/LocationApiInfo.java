package unnamed;

/**
 * EditOutletActivity reads API_LEVEL into an unused local before building its location client.
 */
public final class LocationApiInfo {
    public static final int API_LEVEL = 0;
}
