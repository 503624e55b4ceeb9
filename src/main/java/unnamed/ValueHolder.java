package unnamed;

/**
 * Holds one value; a CallbackState's holder holds the ListenerKey of its callback.
 */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
