package unnamed;

/** A provider whose value is the next provider of a chain (what a Scheduler hands work on to). */
public interface ChainedProvider extends ValueProvider {
}
