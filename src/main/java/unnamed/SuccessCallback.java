package unnamed;

/** Told of a task's result when it succeeds. */
public interface SuccessCallback {
    void onResult(Object result);
}
