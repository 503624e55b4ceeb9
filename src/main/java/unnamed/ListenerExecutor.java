package unnamed;

import java.util.concurrent.Executor;

/** Runs a listener at once on the thread that completes the task. */
public final class ListenerExecutor implements Executor {
    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
