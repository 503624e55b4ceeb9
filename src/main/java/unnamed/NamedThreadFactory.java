/*
 * Creates threads according to kind: 0 wraps the runnable in WrappedRunnable on a thread named
 * glide-active-resources, 1 gives a BackgroundThread, and any other value gives a WorkerThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new Thread(new WrappedRunnable(runnable, 0), "glide-active-resources");
            case 1:
                return new BackgroundThread(runnable);
            default:
                return new WorkerThread(runnable);
        }
    }
}
