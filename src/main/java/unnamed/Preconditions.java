package unnamed;

public final class Preconditions {
    /** Fails a requirement that the caller has found unmet. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
