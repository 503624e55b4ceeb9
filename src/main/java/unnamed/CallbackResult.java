package unnamed;

/** The outcome of a call, as a CallbackResultListener receives it. */
public interface CallbackResult {
}
