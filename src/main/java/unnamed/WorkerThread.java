package unnamed;

/** A thread for one pool's work, at normal priority. */
public class WorkerThread extends Thread {
    public WorkerThread(Runnable task) {
        super(task, "WorkerThread");
    }
}
