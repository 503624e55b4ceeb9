package unnamed;

import java.util.concurrent.Executor;

/** A completion listener queued on a task, run on its executor when the task completes. */
public final class ListenerRunnable implements PendingTaskImpl.Listener {
    public final Executor executor;
    public final OnCompleteListener listener;

    public ListenerRunnable(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(PendingTaskImpl task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
