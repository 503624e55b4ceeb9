package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

/** A corner size as a fraction of the bounds' shorter side; Negator leaves it as it is. */
public final class TerminalNode implements CornerSize {
    public final float fraction;

    public TerminalNode(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return fraction * Math.min(bounds.width(), bounds.height());
    }
}
