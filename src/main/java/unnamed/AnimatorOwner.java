package unnamed;

/**
 * Names one client API: LocationServiceClient.API, the location API that every LocationClient is
 * built for (the callers also call it LocationClient.API, CLIENT_KEY and CONFIG).
 */
public final class AnimatorOwner {
}
