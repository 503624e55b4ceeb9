/*
 * Encoder whose encode always throws an unsupported-encoding error; class initialisation registers
 * a four-level descriptor chain for Event.
 */
package unnamed;

public final class FourLevelEventEncoder implements Encoder {
    public static final FourLevelEventEncoder INSTANCE = new FourLevelEventEncoder();

    @Override
    public final void encode(final Object o, final Object o2) {
        throw Descriptors.unsupportedEncoding(o);
    }
    
    static {
        // ClassPathNode(1) is bound to Event, then wrapped by indices 2, 3 and 4, each rebound to
        // Event; this runs once, when the class first initialises.
        Descriptors.register(Descriptors.bindClass(Event.class, Descriptors.bindIndex(Descriptors.bindClass(Event.class, Descriptors.bindIndex(Descriptors.bindClass(Event.class, Descriptors.bindIndex(Descriptors.bindClass(Event.class, new ClassPathNode(1)), 2)), 3)), 4)));
    }
}
