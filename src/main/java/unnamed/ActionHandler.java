package unnamed;

/** Hands a launch's immediate result to its registry (TaskDispatcher's last kind). */
public final class ActionHandler {
    public final ResultRegistry delegate;

    public ActionHandler(ResultRegistry delegate) {
        this.delegate = delegate;
    }
}
