package unnamed;

/** Has a lifecycle and a saved-state registry. */
public interface RegistryOwner {
    OwnerLifecycle lifecycle();

    StateRegistry registry();
}
