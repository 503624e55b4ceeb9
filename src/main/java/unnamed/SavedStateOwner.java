package unnamed;

/** Owns the saved-state handles that a HandlesProvider saves and restores. */
public interface SavedStateOwner {
}
