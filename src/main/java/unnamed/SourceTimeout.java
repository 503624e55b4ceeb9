package unnamed;

/** Timeout under the name ReadableSource uses. */
public class SourceTimeout extends Timeout {
}
