/*
 * Encoder whose encode always throws an unsupported-encoding error; class initialisation registers
 * a seven-level descriptor chain for Event.
 */
package unnamed;

public final class SevenLevelEventEncoder implements Encoder {
    public static final SevenLevelEventEncoder INSTANCE = new SevenLevelEventEncoder();

    @Override
    public final void encode(final Object o, final Object o2) {
        throw Descriptors.unsupportedEncoding(o);
    }

    static {
        // ClassPathNode(1) is bound to Event, then indices 2 through 7 each wrap the previous node
        // and are rebound to Event; this runs once at class initialisation.
        Descriptors.register(Descriptors.bindClass(Event.class, Descriptors.bindIndex(Descriptors.bindClass(Event.class, Descriptors.bindIndex(Descriptors.bindClass(Event.class, Descriptors.bindIndex(Descriptors.bindClass(Event.class, Descriptors.bindIndex(Descriptors.bindClass(Event.class, Descriptors.bindIndex(Descriptors.bindClass(Event.class, Descriptors.bindIndex(Descriptors.bindClass(Event.class, new ClassPathNode(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
