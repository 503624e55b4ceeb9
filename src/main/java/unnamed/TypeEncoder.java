package unnamed;

/** The encoder role under the name ThrowingEncoder uses. */
public interface TypeEncoder extends Encoder {
}
