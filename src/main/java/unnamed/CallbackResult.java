package unnamed;

/** The outcome of a call, as a ResultCallback3 receives it. */
public interface CallbackResult {
}
