package unnamed;

/** Reads and writes one float property of a view, for animating it. */
public abstract class FloatAccessor {
    public abstract float getCornerRadius(Object object);

    public abstract void setCornerRadius(PropertyTarget target, float value);
}
