/*
 * Singleton Encoder that rejects every value by throwing the exception from
 * DescriptorBuilder.unsupported. Class loading builds a descriptor from Event.class wrapped twice
 * around a Step.
 */
package unnamed;

public final class EventThrowingEncoder
implements Encoder {
    public static final EventThrowingEncoder INSTANCE = new EventThrowingEncoder();

    static {
        DescriptorBuilder.build(DescriptorBuilder.annotateEvent(Event.class, DescriptorBuilder.tagEvent(DescriptorBuilder.annotateEvent(Event.class, new Step(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw DescriptorBuilder.unsupported(value);
    }
}
