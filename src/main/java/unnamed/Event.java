package unnamed;

/** Annotation type that a field descriptor's tag is declared under (EncoderSupport). */
public @interface Event {
}
