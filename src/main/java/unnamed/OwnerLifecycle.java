package unnamed;

import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.List;

/** An owner's lifecycle: its current state and the observers its owner tells of each event. */
public class OwnerLifecycle {
    public LifecycleState state = LifecycleState.INITIALIZED;
    public final List<LifecycleEventObserver> observers = new ArrayList<>();

    public void addObserver(LifecycleEventObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }
}
