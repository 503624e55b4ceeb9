package unnamed;

/** Hands out a value on each call. */
public interface ValueProvider {
    Object get();

    /** The provided value as a float, for providers of a number. */
    default float getValue() {
        return ((Number) get()).floatValue();
    }
}
