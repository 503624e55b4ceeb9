package unnamed;

/** Marks the states a job can be in before it completes. */
public interface StateMarker {
}
