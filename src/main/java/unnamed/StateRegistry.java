package unnamed;

import android.os.Bundle;

/**
 * An owner's saved-state registry: the providers that give their state when the owner is saved,
 * and the state restored when it is re-created, handed out once per key.
 */
public class StateRegistry {
    public final OrderedEntryMap providers = new OrderedEntryMap();
    public Bundle restoredState;

    public void registerProvider(String key, StateHandleEntry provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    public Bundle consumeRestoredStateForKey(String key) {
        if (restoredState == null) {
            return null;
        }
        Bundle state = restoredState.getBundle(key);
        restoredState.remove(key);
        return state;
    }
}
