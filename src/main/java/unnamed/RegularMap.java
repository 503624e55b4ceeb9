package unnamed;

/** An immutable map stored as keys and values alternating in one array. */
public final class RegularMap<K, V> extends ImmutableMapBase<K, V> {
    public final Object[] keysAndValues;
    public final int entryCount;

    public RegularMap(Object[] keysAndValues, int entryCount) {
        this.keysAndValues = keysAndValues;
        this.entryCount = entryCount;
    }

    /** Null only for an absent key: keys and values are never null. */
    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        if (key == null) {
            return null;
        }
        for (int i = 0; i < entryCount; i++) {
            if (key.equals(keysAndValues[2 * i])) {
                return (V) keysAndValues[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public int size() {
        return entryCount;
    }
}
