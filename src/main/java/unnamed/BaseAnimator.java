package unnamed;

/** An animator's direction, and whether it wraps around at the ends. */
public abstract class BaseAnimator {
    public final int direction;
    public final boolean isCircular;

    public BaseAnimator(int direction, boolean isCircular) {
        this.direction = direction;
        this.isCircular = isCircular;
    }
}
