package unnamed;

/**
 * Runs a task for its owner; kind says what follows. Kind 1: the owner is a SerialExecutor, which
 * then starts its next queued task, even when this one threw.
 */
public final class DelegatingRunnable implements Runnable {
    public final Object owner;
    public final Runnable task;
    public final int kind;

    public DelegatingRunnable(Object owner, Runnable task, int kind) {
        this.owner = owner;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            if (kind == 1) {
                ((SerialExecutor) owner).scheduleNext();
            }
        }
    }
}
