package unnamed;

/** Describes the kind of values a record's list field holds. */
public final class FieldTypeInfo {
}
