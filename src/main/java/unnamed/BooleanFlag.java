package unnamed;

/** An on/off option. */
public interface BooleanFlag {
}
