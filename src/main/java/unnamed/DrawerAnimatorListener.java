/*
 * Animator listener with two modes, chosen by constructor. In mode 0, when the animation ends it
 * closes the NavigationView drawer and resets the scrim colour. In mode 1 it keeps a Transition's
 * list of running animators current: each animator is added at start, and at end it is removed
 * from that list and from the given ArrayMap.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class DrawerAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object target;
    public final Object source;

    public DrawerAnimatorListener(DrawerLayout drawerLayout, NavigationView navigationView) {
        this.mode = 0;
        this.target = drawerLayout;
        this.source = navigationView;
    }

    public DrawerAnimatorListener(Transition transition, ArrayMap arrayMap) {
        this.mode = 1;
        this.source = transition;
        this.target = arrayMap;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                // Mode 0 takes no action at start.
                super.onAnimationStart(animator);
                return;
            default:
                ((Transition) this.source).mCurrentAnimators.add(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                Object obj = this.target;
                ((DrawerLayout) obj).closeDrawer((NavigationView) this.source, false);
                ((DrawerLayout) obj).setScrimColor(-1728053248);
                return;
            default:
                ((ArrayMap) this.target).remove(animator);
                ((Transition) this.source).mCurrentAnimators.remove(animator);
                return;
        }
    }
}
