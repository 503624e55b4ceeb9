package unnamed;

/** Key of one creation extra that a saved-state view model factory reads; compared by identity. */
public final class ObjectHolder {
    public final int kind;

    public ObjectHolder(int kind) {
        this.kind = kind;
    }
}
