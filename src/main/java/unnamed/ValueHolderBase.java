package unnamed;

/** Base of the option holders that a client is configured with. */
public abstract class ValueHolderBase {
}
