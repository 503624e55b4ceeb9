package unnamed;

/** The innermost level of an encoder's field descriptor, written under the given tag. */
public class PropertyValue extends FieldSpec {
    public PropertyValue(int tag) {
        super(tag);
    }
}
