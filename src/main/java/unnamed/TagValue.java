package unnamed;

/** The innermost level of an encoder's field descriptor, written under the given tag. */
public class TagValue extends FieldSpec {
    public TagValue(int tag) {
        super(tag);
    }
}
