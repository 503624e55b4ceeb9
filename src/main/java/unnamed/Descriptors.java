package unnamed;

/** EncoderSupport under the schema encoders' names, and two small string helpers. */
public class Descriptors extends EncoderSupport {
    public static FieldSpec bindClass(Class<?> type, FieldSpec spec) {
        return pair(type, spec);
    }

    public static FieldSpec bindPayloadClass(Class<?> type, FieldSpec spec) {
        return pair(type, spec);
    }

    public static FieldSpec describe(Class<?> type, FieldSpec spec) {
        return pair(type, spec);
    }

    public static FieldSpec bindIndex(FieldSpec spec, int tag) {
        return withIndex(spec, tag);
    }

    public static FieldSpec bindPayloadIndex(FieldSpec spec, int tag) {
        return withIndex(spec, tag);
    }

    public static RuntimeException unsupportedEncoding(Object value) {
        return encodingFailure(value);
    }

    /** The message followed by the offending value. */
    public static String messageWithValue(int value, String message) {
        return message + value;
    }

    /** Appends both parts to the builder and returns its text. */
    public static String concat(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
