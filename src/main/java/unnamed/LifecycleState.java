package unnamed;

/** Where an owner is in its lifecycle, in order: compare with compareTo. */
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
