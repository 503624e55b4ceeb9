/*
 * Singleton Encoder that throws DescriptorBuilder.unsupported for every value. Its static block
 * builds a descriptor three ExtendedPayload annotations deep, tagged 2 and then 3 on the way out.
 */
package unnamed;

public final class NestedExThrowingEncoder
implements Encoder {
    public static final NestedExThrowingEncoder INSTANCE = new NestedExThrowingEncoder();

    static {
        DescriptorBuilder.build(DescriptorBuilder.annotatePayload(ExtendedPayload.class, DescriptorBuilder.tagPayload(DescriptorBuilder.annotatePayload(ExtendedPayload.class, DescriptorBuilder.tagPayload(DescriptorBuilder.annotatePayload(ExtendedPayload.class, new IntEncodingSpec(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw DescriptorBuilder.unsupported(value);
    }
}
