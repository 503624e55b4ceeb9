package unnamed;

/**
 * Builds the same descriptor as ExThrowingEncoder, and encode likewise throws for every value.
 */
public final class ExThrowingEncoderB
implements Encoder {
    public static final ExThrowingEncoderB INSTANCE = new ExThrowingEncoderB();

    static {
        DescriptorBuilder.build(DescriptorBuilder.annotatePayload(ExtendedPayload.class, DescriptorBuilder.tagPayload(DescriptorBuilder.annotatePayload(ExtendedPayload.class, new IntEncodingSpec(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw DescriptorBuilder.unsupported(value);
    }
}
