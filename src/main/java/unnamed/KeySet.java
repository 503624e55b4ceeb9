/*
 * A read-only set view: contains asks the map, while iteration and size both come from keys, so
 * the map and keys have to describe the same entries.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** A map's keys as a read-only set, in storage order. */
public final class KeySet<E> extends AbstractSet<E> {
    public final RegularMap map;
    public final ValueCollection<E> keys;

    public KeySet(RegularMap map, ValueCollection<E> keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public boolean contains(Object o) {
        return map.get(o) != null;
    }

    @Override
    public Iterator<E> iterator() {
        return keys.iterator();
    }

    @Override
    public int size() {
        return keys.size();
    }
}
