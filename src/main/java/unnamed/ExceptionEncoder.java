/*
 * A singleton Encoder that cannot encode anything. On class load its static block builds one
 * nested descriptor and registers it with DescriptorBuilder. The descriptor alternates five
 * FieldKey annotation layers with tags: TagValue(1) is the innermost, then tags 2 to 5 are added
 * outward. Every call to encode throws.
 */
package unnamed;

public final class ExceptionEncoder implements Encoder {
    public static final ExceptionEncoder INSTANCE = new ExceptionEncoder();

    static {
        Class<FieldKey> first = FieldKey.class;
        Class<FieldKey> second = FieldKey.class;
        Class<FieldKey> third = FieldKey.class;
        Class<FieldKey> fourth = FieldKey.class;
        DescriptorBuilder.register(DescriptorBuilder.withAnnotation(FieldKey.class,
                DescriptorBuilder.withTag(DescriptorBuilder.withAnnotation(fourth, DescriptorBuilder.withTag(DescriptorBuilder.withAnnotation(third, DescriptorBuilder.withTag(DescriptorBuilder.withAnnotation(second, DescriptorBuilder.withTag(DescriptorBuilder.withAnnotation(first, new TagValue(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Every call ends in a throw; the exception comes from DescriptorBuilder.unsupported,
        // which receives the first argument.
        throw DescriptorBuilder.unsupported(obj);
    }
}
