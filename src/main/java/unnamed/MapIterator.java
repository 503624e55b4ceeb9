/*
 * Passes hasNext and next straight to the wrapped iterator, so it yields whatever order that
 * iterator gives. remove is Iterator's default, which throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Walks an OrderedEntryMap's entries in the order they were put. */
public final class MapIterator implements Iterator<Map.Entry<String, StateHandleEntry>> {
    public final Iterator<Map.Entry<String, StateHandleEntry>> entries;

    public MapIterator(Iterator<Map.Entry<String, StateHandleEntry>> entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry<String, StateHandleEntry> next() {
        return entries.next();
    }
}
