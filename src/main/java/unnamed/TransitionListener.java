/*
 * Transition listener with two modes. Mode 0, built with a transition, runs that owner's animators
 * when the watched transition ends, then detaches. Mode 1, built with no argument, needs owner set
 * to a TransitionSet afterwards. The first child start marks the set started and calls start once,
 * and each child end decrements mCurrentListeners, ending the set when the count reaches zero.
 */
package unnamed;

public final class TransitionListener extends TransitionListenerAdapter {
    public final int mode;
    public Transition owner;

    public TransitionListener() {
        // owner stays null until it is assigned, and the mode 1 methods cast it to TransitionSet.
        this.mode = 1;
    }

    public TransitionListener(Transition transition) {
        this.mode = 0;
        this.owner = transition;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (this.mode) {
            case 1:
                TransitionSet transitionSet = (TransitionSet) this.owner;
                // The mStarted guard means start() runs once however many children start.
                if (!transitionSet.mStarted) {
                    transitionSet.start();
                    transitionSet.mStarted = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (this.mode) {
            case 0:
                this.owner.runAnimators();
                // Removing itself means it fires at most once for each transition it was added to.
                transition.removeListener(this);
                return;
            default:
                TransitionSet transitionSet = (TransitionSet) this.owner;
                // For example, with mCurrentListeners at 3, three child ends take it to 0, and
                // only the third calls end(); mStarted is reset so the set can start again.
                int i = transitionSet.mCurrentListeners - 1;
                transitionSet.mCurrentListeners = i;
                if (i == 0) {
                    transitionSet.mStarted = false;
                    transitionSet.end();
                }
                transition.removeListener(this);
                return;
        }
    }
}
