package unnamed;

/** Where events wait until they are uploaded. */
public interface EventStore {
}
