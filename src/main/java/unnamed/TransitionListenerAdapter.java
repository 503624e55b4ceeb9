package unnamed;

/** Told when a Transition starts and ends; both do nothing unless overridden. */
public abstract class TransitionListenerAdapter {
    public void onTransitionStart(Transition transition) {
    }

    public void onTransitionEnd(Transition transition) {
    }
}
