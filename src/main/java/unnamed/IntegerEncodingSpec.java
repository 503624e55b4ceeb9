package unnamed;

/** The innermost level of an encoder's field descriptor, written under the given tag. */
public class IntegerEncodingSpec extends FieldSpec {
    public IntegerEncodingSpec(int tag) {
        super(tag);
    }
}
