package unnamed;

/** Stands for one observer attached to a lifecycle, as AttachListener is told of it. */
public interface LifecycleObserverHandle {
}
