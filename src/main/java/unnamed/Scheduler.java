package unnamed;

import java.util.concurrent.Executor;

/** Runs scheduled work on its executor, with the backends, next link and stores it is given. */
public final class Scheduler {
    public final Executor executor;
    public final Registry registry;
    public final ChainedProvider next;
    public final Store store, guard;

    public Scheduler(Executor executor, Registry registry, ChainedProvider next, Store store, Store guard) {
        this.executor = executor;
        this.registry = registry;
        this.next = next;
        this.store = store;
        this.guard = guard;
    }
}
