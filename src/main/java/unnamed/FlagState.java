package unnamed;

/** An on/off option's value; options with the same value are equal. */
public final class FlagState implements BooleanFlag {
    public final boolean value;

    public FlagState(boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FlagState && ((FlagState) obj).value == value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(value);
    }
}
