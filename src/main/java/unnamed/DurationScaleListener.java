/*
 * Copies each duration scale that ValueAnimator reports into the durationScale field of the
 * owner's state, which it casts to DurationScaleState.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final AnimatorOwner owner;

    public DurationScaleListener(AnimatorOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(float scale) {
        ((DurationScaleState) owner.state).durationScale = scale;
    }
}
