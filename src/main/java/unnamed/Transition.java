package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

/**
 * Runs a set of animators as one transition. Listeners hear onTransitionStart when the first
 * animator starts and onTransitionEnd when the last one ends; mCurrentAnimators holds those
 * running.
 */
public class Transition {
    public final ArrayList<Animator> animators = new ArrayList<>();
    public final ArrayList<Animator> mCurrentAnimators = new ArrayList<>();
    public final ArrayList<TransitionListenerAdapter> listeners = new ArrayList<>();
    public int numInstances;

    public Transition addListener(TransitionListenerAdapter listener) {
        listeners.add(listener);
        return this;
    }

    public Transition removeListener(TransitionListenerAdapter listener) {
        listeners.remove(listener);
        return this;
    }

    /** Starts every animator added, each keeping the transition open until it ends. */
    public void runAnimators() {
        start();
        ArrayMap running = new ArrayMap();
        for (Animator animator : animators) {
            start();
            running.put(animator, this);
            animator.addListener(new DrawerAnimatorListener(this, running));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end();
                    animation.removeListener(this);
                }
            });
            animator.start();
        }
        animators.clear();
        end();
    }

    public void start() {
        if (numInstances++ == 0) {
            for (TransitionListenerAdapter listener : new ArrayList<>(listeners)) {
                listener.onTransitionStart(this);
            }
        }
    }

    public void end() {
        if (--numInstances == 0) {
            for (TransitionListenerAdapter listener : new ArrayList<>(listeners)) {
                listener.onTransitionEnd(this);
            }
        }
    }
}
