package unnamed;

import android.os.Bundle;

/**
 * Saves the state of an owner's saved-state handles, and takes back the state restored for them
 * once the owner is created.
 */
public final class HandlesProvider implements StateHandleEntry {
    public static final String KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider";

    public final StateRegistry registry;
    public final SavedStateOwner owner;
    public Bundle restoredState;
    public boolean restored;

    public HandlesProvider(StateRegistry registry, SavedStateOwner owner) {
        this.registry = registry;
        this.owner = owner;
    }

    public void performRestore() {
        if (!restored) {
            restoredState = registry.consumeRestoredStateForKey(KEY);
            restored = true;
        }
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }
        restored = false;
        return bundle;
    }
}
