/*
 * Blocking and factory helpers around Task. await parks a worker thread on a latch until the
 * task's listeners fire, and getResult turns a finished task into its value or a thrown exception.
 * The two factories return tasks that are already completed.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public abstract class TaskUtils {

    // Blocks the calling thread until the task completes; refuses to run on the main thread.
    public static Object await(Task task) throws InterruptedException, ExecutionException {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            if (task.isComplete()) {
                return getResult(task);
            }
            // The completer is registered for success, failure and the queued runnable, and then
            // the latch held in its value is awaited.
            Completer completer = new Completer(29);
            ListenerExecutor executor = TaskExecutors.listenerExecutor;
            task.addSuccessListener(executor, completer);
            task.addFailureListener(executor, completer);
            task.listenerQueue.add(new ListenerRunnable(executor, completer));
            task.flushListeners();
            ((CountDownLatch) completer.value).await();
            return getResult(task);
        }
        Preconditions.fail("Must not be called on the main application thread");
        // Reached only if fail returns, in which case the caller gets null.
        return null;
    }

    public static Task forException(Exception exc) {
        Task task = new Task();
        task.setException(exc);
        return task;
    }

    public static Task forResult(Result result) {
        Task task = new Task();
        task.setResult(result);
        return task;
    }

    public static Object getResult(Task task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        // Cancellation is checked before the stored exception, so a canceled task reports
        // CancellationException rather than wrapping its exception.
        if (task.canceled) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }
}
