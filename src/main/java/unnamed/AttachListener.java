/*
 * Callbacks that receive a lifecycle observer handle on attach and on detach.
 */
package unnamed;

public interface AttachListener {
    void onAttached(LifecycleObserverHandle handle);
    
    void onDetached(LifecycleObserverHandle handle);
}
