package unnamed;

import android.graphics.RectF;

/** A corner size as a fraction of the bounds' shorter side; Negator leaves it as it is. */
public final class TerminalNode implements Node {
    public final float fraction;

    public TerminalNode(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return fraction * Math.min(bounds.width(), bounds.height());
    }
}
