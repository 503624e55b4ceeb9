package unnamed;

/** Told of a task's result when it succeeds. */
public interface ResultCallback2 {
    void onResult(Object result);
}
