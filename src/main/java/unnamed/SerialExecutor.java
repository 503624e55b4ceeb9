/*
 * Runs submitted tasks one at a time on a delegate TaskExecutor. execute queues each task wrapped
 * in a DelegatingRunnable and starts the queue only when nothing is active. scheduleNext takes the
 * next queued task under the same lock and hands it to the delegate.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public Runnable active;
    public final ArrayDeque tasks = new ArrayDeque();
    public final TaskExecutor delegate;
    public final Object lock = new Object();

    public SerialExecutor(TaskExecutor taskExecutor) {
        this.delegate = taskExecutor;
    }

    public final void scheduleNext() {
        synchronized (this.lock) {
            Runnable runnable = (Runnable) this.tasks.poll();
            // When the queue is empty, active becomes null, so the next execute call starts its
            // task at once.
            this.active = runnable;
            if (runnable != null) {
                this.delegate.execute(runnable);
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new DelegatingRunnable(this, runnable, 1));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }
}
