package unnamed;

import java.util.ArrayList;

/**
 * Runs its child transitions together: the set starts when the first child starts and ends when
 * the last child ends (TransitionListener mode 1 counts them in mCurrentListeners).
 */
public class TransitionSet extends Transition {
    public final ArrayList<Transition> transitions = new ArrayList<>();
    public boolean mStarted;
    public int mCurrentListeners;

    public TransitionSet addTransition(Transition transition) {
        transitions.add(transition);
        return this;
    }

    @Override
    public void runAnimators() {
        TransitionListener listener = new TransitionListener();
        listener.owner = this;
        for (Transition child : transitions) {
            child.addListener(listener);
        }
        mCurrentListeners = transitions.size();
        for (Transition child : new ArrayList<>(transitions)) {
            child.runAnimators();
        }
    }
}
