package unnamed;

/** Failures that end a builder or a branch that cannot be reached. */
public final class Failures {
    public static void fail() {
        throw new IllegalStateException();
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
