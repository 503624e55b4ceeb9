package unnamed;

/** The encoded bytes of an event. */
public final class EncodedPayload {
}
