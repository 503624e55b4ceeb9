/*
 * Shows a RegularMap's packed key and value array as an entry set. Membership asks the map, and
 * iteration walks the array through PairEntryList.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/** A map's entries as a read-only set, in storage order (read through PairEntryList). */
public final class EntrySet<E> extends PackedImmutableMap<E> {
    public final RegularMap map;

    public EntrySet(RegularMap map, Object[] alternatingKeysAndValues, int size) {
        super(alternatingKeysAndValues, size);
        this.map = map;
    }

    @Override
    public boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        Object value = map.get(entry.getKey());
        // An entry whose value is null is never reported as contained, because a null from get is
        // treated as absent.
        return value != null && value.equals(entry.getValue());
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<E> iterator() {
        return (Iterator<E>) new PairEntryList(this).iterator();
    }
}
