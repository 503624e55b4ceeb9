package unnamed;

/** A provider that builds a new value on every get(). */
public interface ValueFactory extends ValueProvider {
}
