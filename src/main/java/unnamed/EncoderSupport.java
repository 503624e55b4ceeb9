package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the encoders' field descriptors and keeps the ones registered at class load. A chain is
 * built inside out: the annotation type is bound to a level, and each further tag wraps the level
 * before it.
 */
public class EncoderSupport {
    public static final List<FieldSpec> REGISTERED = new ArrayList<>();

    /** Binds the annotation type to the level's tag. */
    public static FieldSpec pair(Class<?> type, FieldSpec spec) {
        return new FieldSpec(spec.tag, type, spec.inner);
    }

    /** A new outer level with the given tag around the descriptor so far. */
    public static FieldSpec withIndex(FieldSpec spec, int tag) {
        return new FieldSpec(tag, null, spec);
    }

    public static FieldSpec register(FieldSpec spec) {
        synchronized (REGISTERED) {
            REGISTERED.add(spec);
        }
        return spec;
    }

    /** The failure an encoder returns for a value it has no encoding for; callers throw it. */
    public static RuntimeException encodingFailure(Object value) {
        return new UnsupportedOperationException("No encoder for type "
                + (value == null ? "null" : value.getClass().getName()));
    }

    public static FieldSpec first(Class<?> type, FieldSpec spec) {
        return pair(type, spec);
    }

    public static FieldSpec annotate(Class<?> type, FieldSpec spec) {
        return pair(type, spec);
    }

    public static FieldSpec then(FieldSpec spec, int tag) {
        return withIndex(spec, tag);
    }

    public static FieldSpec withTag(FieldSpec spec, int tag) {
        return withIndex(spec, tag);
    }

    public static FieldSpec build(FieldSpec spec) {
        return register(spec);
    }

    public static RuntimeException encodingError(Object value) {
        return encodingFailure(value);
    }

    public static RuntimeException unsupported(Object value) {
        return encodingFailure(value);
    }
}
