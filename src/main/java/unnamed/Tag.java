package unnamed;

/** The innermost level of an encoder's field descriptor, written under the given tag. */
public class Tag extends FieldSpec {
    public Tag(int tag) {
        super(tag);
    }
}
