package unnamed;

/** Identifies a cached resource. */
public interface SizeContext {
}
