package unnamed;

/**
 * One level of a field descriptor: the tag a field is written under, the annotation type that
 * declares it, and the level it extends (null for the innermost).
 */
public class FieldSpec {
    public final int tag;
    public final Class<?> type;
    public final FieldSpec inner;

    public FieldSpec(int tag) {
        this(tag, null, null);
    }

    public FieldSpec(int tag, Class<?> type, FieldSpec inner) {
        this.tag = tag;
        this.type = type;
        this.inner = inner;
    }
}
