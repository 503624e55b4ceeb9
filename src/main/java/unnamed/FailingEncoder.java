/*
 * A stateless singleton encoder whose encode call always throws the exception that
 * Descriptors.unsupported builds from the value; its static initializer also registers a
 * three-level nested Payload description.
 */
package unnamed;

public final class FailingEncoder
implements ValueEncoder {
    public static final FailingEncoder INSTANCE;

    @Override
    public final void encode(Object object, Object object2) {
        throw Descriptors.unsupported(object);
    }

    static {
        INSTANCE = new FailingEncoder();
        Descriptors.register(Descriptors.describe(Payload.class, Descriptors.withTag(Descriptors.describe(Payload.class, Descriptors.withTag(Descriptors.describe(Payload.class, new ClassPathNode(1)), 2)), 3)));
    }
}
