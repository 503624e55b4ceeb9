package unnamed;

/** A registered result key's callback, as ResultRegistry keeps it. */
public final class CallbackEntry {
    public final ResultCallback callback;

    public CallbackEntry(ResultCallback callback) {
        this.callback = callback;
    }
}
