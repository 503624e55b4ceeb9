package unnamed;

/** Defaults the parcel readers start from. */
public final class DefaultValues {
    public static final FieldTypeInfo fieldTypeInfo = new FieldTypeInfo();
}
