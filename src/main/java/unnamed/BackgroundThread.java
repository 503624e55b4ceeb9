package unnamed;

/** A thread that runs its task at background priority. */
public class BackgroundThread extends Thread {
    public BackgroundThread(Runnable task) {
        super(new WrappedRunnable(task, 0), "BackgroundThread");
    }
}
