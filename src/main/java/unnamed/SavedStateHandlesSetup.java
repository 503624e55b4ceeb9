/*
 * Installs the saved-state handles provider on an owner at most once. It checks the lifecycle
 * state, then scans the registry's providers for the provider key. Only when that key is absent
 * does it register a new HandlesProvider and add a SavedStateHandleAttacher observer. Repeat calls
 * find the existing entry and do nothing.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandleAttacher;

import java.util.Iterator;
import java.util.Map;

public abstract class SavedStateHandlesSetup {
    public static final IntHolder intPool = new IntHolder(23);
    public static final LongHolder longPool = new LongHolder(23);
    public static final ObjectHolder objectPool = new ObjectHolder(23);

    public static final void attachSavedStateProvider(RegistryOwner owner) {
        Object obj = null;
        String str;
        LifecycleState state = owner.lifecycle().state;
        // Only owners in INITIALIZED or CREATED are accepted; e.g. a STARTED owner fails the
        // requirement.
        if (state != LifecycleState.INITIALIZED) {
            if (state != LifecycleState.CREATED) {
                Preconditions.fail("Failed requirement.");
                return;
            }
        }
        // Linear scan of the registered providers by key; the matched value only marks that the
        // provider is present.
        Iterator iterator = ((OrderedEntryMap) owner.registry().providers).iterator();
        while (((MapIterator) iterator).hasNext()) {
            Map.Entry entry = (Map.Entry) ((MapIterator) iterator).next();
            str = (String) entry.getKey();
            StateHandleEntry value = (StateHandleEntry) entry.getValue();
            if (Strings.areEqual(str, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
                obj = value;
                break;
            }
        }
        if (obj == null) {
            HandlesProvider savedStateHandlesProvider;
            savedStateHandlesProvider = new HandlesProvider(owner.registry(), (SavedStateOwner) owner);
            owner.registry().registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", savedStateHandlesProvider);
            owner.lifecycle().addObserver(new SavedStateHandleAttacher(savedStateHandlesProvider));
        }
    }
}
