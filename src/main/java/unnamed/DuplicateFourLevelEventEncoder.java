/*
 * Encoder whose encode always throws an unsupported-encoding error for its input; its class
 * initialiser registers a four-level descriptor chain for Event.
 */
package unnamed;

public final class DuplicateFourLevelEventEncoder implements Encoder {
    public static final DuplicateFourLevelEventEncoder INSTANCE = new DuplicateFourLevelEventEncoder();

    @Override
    public final void encode(final Object o, final Object o2) {
        throw Descriptors.unsupportedEncoding(o);
    }
    
    static {
        // The innermost ClassPathNode(1) is bound to Event, then wrapped by indices 2, 3 and 4,
        // each rebound to Event.
        Descriptors.register(Descriptors.bindClass(Event.class, Descriptors.bindIndex(Descriptors.bindClass(Event.class, Descriptors.bindIndex(Descriptors.bindClass(Event.class, Descriptors.bindIndex(Descriptors.bindClass(Event.class, new ClassPathNode(1)), 2)), 3)), 4)));
    }
}
