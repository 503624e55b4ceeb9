package unnamed;

/** Buffer under the name ReadableSource uses. */
public class SourceBuffer extends Buffer {
}
