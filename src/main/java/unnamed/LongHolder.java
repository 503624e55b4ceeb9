package unnamed;

/** Key of one creation extra that a saved-state view model factory reads; compared by identity. */
public final class LongHolder {
    public final int kind;

    public LongHolder(int kind) {
        this.kind = kind;
    }
}
