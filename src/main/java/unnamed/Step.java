package unnamed;

/** The innermost level of an encoder's field descriptor, written under the given tag. */
public class Step extends FieldSpec {
    public Step(int tag) {
        super(tag);
    }
}
