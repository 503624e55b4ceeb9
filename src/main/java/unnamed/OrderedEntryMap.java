package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** The registry's providers by key, in the order they were registered. */
public final class OrderedEntryMap extends LinkedHashMap<String, StateHandleEntry> {
    public Iterator<Map.Entry<String, StateHandleEntry>> iterator() {
        return new MapIterator(entrySet().iterator());
    }
}
