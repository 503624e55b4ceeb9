package unnamed;

import android.graphics.RectF;

/** Another corner size moved by a fixed offset, never below zero. */
public final class OffsetNode implements Node {
    public final float offset;
    public final Node inner;

    public OffsetNode(float offset, Node inner) {
        this.offset = offset;
        this.inner = inner;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return Math.max(0f, inner.getCornerSize(bounds) + offset);
    }
}
