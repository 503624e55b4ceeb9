/*
 * A TypeEncoder that never encodes: encode always throws the exception that
 * EncoderSupport.encodingError builds from the first argument. The static block runs once when the
 * class loads and discards what EncoderSupport.build returns.
 */
package unnamed;

public final class ThrowingEncoder implements TypeEncoder {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    // Chains property annotations for indices 1 through 7.
    static {
        Class<FieldProperty> propertyType1 = FieldProperty.class;
        Class<FieldProperty> propertyType2 = FieldProperty.class;
        Class<FieldProperty> propertyType3 = FieldProperty.class;
        Class<FieldProperty> propertyType4 = FieldProperty.class;
        Class<FieldProperty> propertyType5 = FieldProperty.class;
        Class<FieldProperty> propertyType6 = FieldProperty.class;
        // The nesting reads inside out: PropertyValue(1) is annotated first, each withIndex wraps
        // it with the next index, and the outermost annotate uses FieldProperty directly.
        EncoderSupport.build(EncoderSupport.annotate(FieldProperty.class,
                EncoderSupport.withIndex(EncoderSupport.annotate(propertyType6,
                EncoderSupport.withIndex(EncoderSupport.annotate(propertyType5,
                EncoderSupport.withIndex(EncoderSupport.annotate(propertyType4, EncoderSupport.withIndex(EncoderSupport.annotate(propertyType3, EncoderSupport.withIndex(EncoderSupport.annotate(propertyType2, EncoderSupport.withIndex(EncoderSupport.annotate(propertyType1, new PropertyValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Throws instead of returning; obj2 is never read.
        throw EncoderSupport.encodingError(obj);
    }
}
