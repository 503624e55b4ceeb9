/*
 * Singleton Encoder whose encode throws the DescriptorBuilder.unsupported exception for any value.
 * Its static block builds a descriptor from two nested ExtendedPayload annotations.
 */
package unnamed;

public final class ExThrowingEncoder
implements Encoder {
    public static final ExThrowingEncoder INSTANCE = new ExThrowingEncoder();

    static {
        DescriptorBuilder.build(DescriptorBuilder.annotatePayload(ExtendedPayload.class, DescriptorBuilder.tagPayload(DescriptorBuilder.annotatePayload(ExtendedPayload.class, new IntEncodingSpec(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw DescriptorBuilder.unsupported(value);
    }
}
