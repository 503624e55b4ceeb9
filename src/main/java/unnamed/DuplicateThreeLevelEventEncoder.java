/*
 * Encoder whose encode always throws an unsupported-encoding error; class initialisation registers
 * a three-level descriptor chain for Event.
 */
package unnamed;

public final class DuplicateThreeLevelEventEncoder implements Encoder {
    public static final DuplicateThreeLevelEventEncoder INSTANCE = new DuplicateThreeLevelEventEncoder();

    @Override
    public final void encode(final Object o, final Object o2) {
        throw Descriptors.unsupportedEncoding(o);
    }
    
    static {
        // ClassPathNode(1) is bound to Event, then wrapped by indices 2 and 3, each rebound to
        // Event; this runs once at class initialisation.
        Descriptors.register(Descriptors.bindClass(Event.class, Descriptors.bindIndex(Descriptors.bindClass(Event.class, Descriptors.bindIndex(Descriptors.bindClass(Event.class, new ClassPathNode(1)), 2)), 3)));
    }
}
