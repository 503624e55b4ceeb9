package unnamed;

/** The innermost level of an encoder's field descriptor, written under the given tag. */
public class IntEncodingSpec extends FieldSpec {
    public IntEncodingSpec(int tag) {
        super(tag);
    }
}
