package unnamed;

/** Receives one activity result (TaskDispatcher kind 1). */
public interface ResultCallback {
    void onResult(Object value);
}
