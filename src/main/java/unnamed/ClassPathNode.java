package unnamed;

/** The innermost level of an encoder's field descriptor, written under the given tag. */
public class ClassPathNode extends FieldSpec {
    public ClassPathNode(int tag) {
        super(tag);
    }
}
