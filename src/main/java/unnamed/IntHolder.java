package unnamed;

/** Key of one creation extra that a saved-state view model factory reads; compared by identity. */
public final class IntHolder {
    public final int kind;

    public IntHolder(int kind) {
        this.kind = kind;
    }
}
