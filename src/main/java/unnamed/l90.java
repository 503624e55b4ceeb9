package unnamed;

/** Options for one decode. */
public final class l90 {
}
