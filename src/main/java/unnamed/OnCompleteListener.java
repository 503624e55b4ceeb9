package unnamed;

/** Told once a task completes, whatever its outcome. */
public interface OnCompleteListener {
    void onComplete(PendingTaskImpl task);
}
