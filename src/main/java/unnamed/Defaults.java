/*
 * Exposes a constant zero default, and loading the class also reads LocationServiceClient.API.
 */
package unnamed;

public abstract class Defaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        AnimatorOwner api = LocationServiceClient.API;
    }
}
