// Stand-in for androidx.lifecycle.SavedStateHandleAttacher (lifecycle 2.5+; the lifecycle 2.3.1
// used here has none), in the shape unnamed.SavedStateHandlesSetup calls: it takes the app's
// unnamed.HandlesProvider.
package androidx.lifecycle;

import unnamed.HandlesProvider;

/** Restores the saved-state handles when the owner is created, then stops observing. */
public final class SavedStateHandleAttacher implements LifecycleEventObserver {
    private final HandlesProvider provider;

    public SavedStateHandleAttacher(HandlesProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_CREATE) {
            throw new IllegalStateException("Next event must be ON_CREATE, it was " + event);
        }
        source.getLifecycle().removeObserver(this);
        provider.performRestore();
    }
}
