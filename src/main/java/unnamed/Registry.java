package unnamed;

/** Where a Scheduler looks up the backends it sends to. */
public interface Registry {
}
