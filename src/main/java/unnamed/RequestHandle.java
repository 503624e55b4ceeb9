package unnamed;

/** A request once mapped from its RequestSpec. */
public interface RequestHandle {
}
