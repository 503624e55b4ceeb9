package unnamed;

/** The animator duration scale last reported by the platform (1 = normal speed). */
public final class DurationScaleState {
    public float durationScale = 1f;
}
