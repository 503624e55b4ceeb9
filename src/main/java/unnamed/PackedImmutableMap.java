package unnamed;

import java.util.AbstractSet;

/** A set over a map's entries packed as keys and values alternating in one array. */
public abstract class PackedImmutableMap<E> extends AbstractSet<E> {
    public final Object[] alternatingKeysAndValues;
    public final int size;

    public PackedImmutableMap(Object[] alternatingKeysAndValues, int size) {
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
    }

    @Override
    public int size() {
        return size;
    }
}
