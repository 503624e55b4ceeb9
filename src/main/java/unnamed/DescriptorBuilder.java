/*
 * Gives EncoderSupport's pair and withIndex payload and event names, and every method only
 * forwards. The annotate and with methods set a level's annotation type, and the tag methods wrap
 * a new outer level.
 */
package unnamed;

/** EncoderSupport under the names the payload and event encoders use. */
public class DescriptorBuilder extends EncoderSupport {
    public static FieldSpec annotatePayload(Class<?> type, FieldSpec spec) {
        return pair(type, spec);
    }

    public static FieldSpec annotateEvent(Class<?> type, FieldSpec spec) {
        return pair(type, spec);
    }

    public static FieldSpec withAnnotation(Class<?> type, FieldSpec spec) {
        return pair(type, spec);
    }

    public static FieldSpec withType(Class<?> type, FieldSpec spec) {
        return pair(type, spec);
    }

    /**
     * For example, a spec tagged 1 with tag 2 becomes a level tagged 2 whose inner is that spec.
     */
    public static FieldSpec tagPayload(FieldSpec spec, int tag) {
        return withIndex(spec, tag);
    }

    public static FieldSpec tagEvent(FieldSpec spec, int tag) {
        return withIndex(spec, tag);
    }
}
