/*
 * Stateless singleton Encoder that encodes nothing: encode throws whatever
 * DescriptorBuilder.unsupported builds from the value. Loading the class runs one build over
 * ExtendedPayload annotations nested twice.
 */
package unnamed;

public final class DuplicateExThrowingEncoder
implements Encoder {
    public static final DuplicateExThrowingEncoder INSTANCE = new DuplicateExThrowingEncoder();

    static {
        DescriptorBuilder.build(DescriptorBuilder.annotatePayload(ExtendedPayload.class, DescriptorBuilder.tagPayload(DescriptorBuilder.annotatePayload(ExtendedPayload.class, new IntEncodingSpec(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw DescriptorBuilder.unsupported(value);
    }
}
