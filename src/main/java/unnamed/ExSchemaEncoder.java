/*
 * Encoder that rejects every encode call by throwing an unsupported-encoding error; class
 * initialisation registers a three-level payload binding for ExtendedPayload.
 */
package unnamed;

public final class ExSchemaEncoder implements Encoder {
    public static final ExSchemaEncoder INSTANCE = new ExSchemaEncoder();
    
    @Override
    public final void encode(final Object o, final Object o2) {
        throw Descriptors.unsupportedEncoding(o);
    }
    
    static {
        // An IntEncodingSpec(1) is bound to ExtendedPayload, then wrapped by payload indices 2 and
        // 3, each rebound to the same class.
        Descriptors.register(Descriptors.bindPayloadClass(ExtendedPayload.class, Descriptors.bindPayloadIndex(Descriptors.bindPayloadClass(ExtendedPayload.class, Descriptors.bindPayloadIndex(Descriptors.bindPayloadClass(ExtendedPayload.class, new IntEncodingSpec(1)), 2)), 3)));
    }
}
