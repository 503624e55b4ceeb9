package unnamed;

/** A result known without launching anything, handed to ResultRegistry.dispatch. */
public final class ResultHolder {
    public final Object value;

    public ResultHolder(Object value) {
        this.value = value;
    }
}
