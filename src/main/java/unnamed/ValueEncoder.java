package unnamed;

/** The encoder role under the name FailingEncoder uses. */
public interface ValueEncoder extends Encoder {
}
