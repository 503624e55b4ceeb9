package unnamed;

/** A view whose property a FloatAccessor writes. */
public interface PropertyTarget {
}
