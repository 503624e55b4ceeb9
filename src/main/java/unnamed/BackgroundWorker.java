package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs jobs on a fixed number of threads. At most pendingLimit jobs wait; a new one beyond that
 * pushes out the oldest waiting.
 */
public abstract class BackgroundWorker {
    public final ThreadPoolExecutor executor;

    public BackgroundWorker(int threads, int pendingLimit) {
        executor = new ThreadPoolExecutor(threads, threads, 0L, TimeUnit.MILLISECONDS,
                new ArrayBlockingQueue<>(pendingLimit), new NamedThreadFactory(2),
                new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    /** Drops the jobs still waiting; running ones finish. */
    public void cancelPending() {
        executor.getQueue().clear();
    }

    public void dispose() {
        cancelPending();
        executor.shutdown();
    }
}
