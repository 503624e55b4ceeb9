package unnamed;

/** Where a Scheduler keeps its pending events. */
public interface Store {
}
