package unnamed;

/** The transport backends an upload can go to. */
public interface BackendRegistry {
}
