package unnamed;

/** Writes one value to a target; the schema encoders implement it. */
public interface Encoder {
    void encode(Object value, Object target);
}
