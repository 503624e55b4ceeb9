package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * A task's state and listeners. Listeners wait in listenerQueue until the task completes; each then
 * runs once, on the executor it was added with, whether it was added before or after completion.
 */
public class PendingTaskImpl extends PendingTask {
    /** Told of a failed task. */
    public interface FailureCallback {
        void onFailure(Exception e);
    }

    /** Queued on a task and run once it completes. */
    public interface Listener {
        void onComplete(PendingTaskImpl task);
    }

    public final ArrayList<Listener> listenerQueue = new ArrayList<>();
    public boolean complete, canceled;
    public Object result;
    public Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        synchronized (this) {
            result = value;
            complete = true;
        }
        flushListeners();
    }

    public void setException(Exception e) {
        synchronized (this) {
            exception = e;
            complete = true;
        }
        flushListeners();
    }

    public PendingTaskImpl addSuccessListener(Executor executor, SuccessCallback callback) {
        return addListener(task -> {
            if (task.isSuccessful()) executor.execute(() -> callback.onResult(task.getResult()));
        });
    }

    public PendingTaskImpl addFailureListener(Executor executor, FailureCallback callback) {
        return addListener(task -> {
            if (task.getException() != null) executor.execute(() -> callback.onFailure(task.getException()));
        });
    }

    private PendingTaskImpl addListener(Listener listener) {
        synchronized (this) {
            listenerQueue.add(listener);
        }
        flushListeners();
        return this;
    }

    // Runs and drops the queued listeners once the task is complete; before that it does nothing.
    public void flushListeners() {
        ArrayList<Listener> due;
        synchronized (this) {
            if (!complete) return;
            due = new ArrayList<>(listenerQueue);
            listenerQueue.clear();
        }
        for (Listener listener : due) listener.onComplete(this);
    }
}
