/*
 * Read-only Map base whose lookups come from a subclass's get. Its key, value and entry views are
 * built lazily over the RegularMap subclass's keysAndValues array and entryCount, and are then
 * cached. Every mutator throws UnsupportedOperationException. hashCode and toString walk the
 * cached entry set, and equals compares it, so the first call to any of them creates that set.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMapBase<K, V> implements Map<K, V>, Serializable {
    /**
     * Cached views are transient, so they are not serialized and are rebuilt on first use after
     * deserialization.
     */
    public transient KeySet keySetCache;
    public transient EntrySet entrySetCache;
    public transient ValueCollection valuesCache;

    public abstract V get(Object key);

    public final V put(K key, V value) {
        throw new UnsupportedOperationException();
    }

    public final V remove(Object key) {
        throw new UnsupportedOperationException();
    }

    public final void putAll(Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public final V getOrDefault(Object key, V defaultValue) {
        V v = get(key);
        return v != null ? v : defaultValue;
    }

    /**
     * A key mapped to null counts as absent, because presence is tested through get; getOrDefault
     * likewise returns the default for a null value.
     */
    public final boolean containsKey(Object key) {
        return get(key) != null;
    }

    public final boolean containsValue(Object value) {
        // Lazily builds the values view; every view builder casts this to RegularMap, so a
        // subclass of any other type fails with ClassCastException here.
        ValueCollection vc = this.valuesCache;
        if (vc == null) {
            RegularMap regularMap = (RegularMap) this;
            int count = regularMap.entryCount;
            Object[] array = regularMap.keysAndValues;
            // Values are read from keysAndValues starting at offset 1, while keySet reads the same
            // array from offset 0.
            vc = new ValueCollection(array, 1, count);
            this.valuesCache = vc;
        }
        return vc.contains(value);
    }

    public final Set<Entry<K, V>> entrySet() {
        EntrySet entrySet = this.entrySetCache;
        if (entrySet != null) {
            return entrySet;
        }
        RegularMap regularMap = (RegularMap) this;
        EntrySet createdEntrySet = new EntrySet(regularMap, regularMap.keysAndValues, regularMap.entryCount);
        this.entrySetCache = createdEntrySet;
        return createdEntrySet;
    }

    public final Set<K> keySet() {
        KeySet keySet = this.keySetCache;
        if (keySet != null) {
            return keySet;
        }
        RegularMap regularMap = (RegularMap) this;
        int count = regularMap.entryCount;
        Object[] array = regularMap.keysAndValues;
        ValueCollection valueCollection = new ValueCollection(array, 0, count);
        KeySet createdKeySet = new KeySet(regularMap, valueCollection);
        this.keySetCache = createdKeySet;
        return createdKeySet;
    }

    public final Collection<V> values() {
        ValueCollection vc = this.valuesCache;
        if (vc != null) {
            return vc;
        }
        RegularMap regularMap = (RegularMap) this;
        int count = regularMap.entryCount;
        Object[] array = regularMap.keysAndValues;
        vc = new ValueCollection(array, 1, count);
        this.valuesCache = vc;
        return vc;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map) {
            // Equal to any Map, of any class, that holds the same entries, as the Map contract
            // requires.
            return entrySet().equals(((Map) obj).entrySet());
        }
        return false;
    }

    public final int hashCode() {
        EntrySet entrySet = this.entrySetCache;
        if (entrySet == null) {
            RegularMap regularMap = (RegularMap) this;
            entrySet = new EntrySet(regularMap, regularMap.keysAndValues, regularMap.entryCount);
            this.entrySetCache = entrySet;
        }
        // The hash is the sum of the entry hashes, so entry order does not matter; a null entry
        // adds 0.
        int hash = 0;
        for (Object next : entrySet) {
            int entryHash;
            if (next != null) {
                entryHash = next.hashCode();
            } else {
                entryHash = 0;
            }
            hash = hash + entryHash;
        }
        return hash;
    }

    public final boolean isEmpty() {
        return ((RegularMap) this).size() == 0;
    }

    public final String toString() {
        int count = ((RegularMap) this).entryCount;
        if (count >= 0) {
            // Capacity guess of 8 chars per entry, capped at 1073741824; e.g. 3 entries reserve
            // 24, and the long multiplication keeps a huge count from overflowing.
            StringBuilder stringBuilder = new StringBuilder((int) Math.min(((long) count) * 8, 1073741824));
            stringBuilder.append('{');
            Iterator it = entrySet().iterator();
            // Stays 1 until the first entry is written, so the separator goes before every entry
            // but the first, giving {a=1, b=2}.
            int first = 1;
            while (it.hasNext()) {
                Entry entry = (Entry) it.next();
                if (first == 0) {
                    stringBuilder.append(", ");
                }
                first = 0;
                stringBuilder.append(entry.getKey());
                stringBuilder.append('=');
                stringBuilder.append(entry.getValue());
            }
            stringBuilder.append('}');
            return stringBuilder.toString();
        }
        // A negative entryCount is reported through Preconditions.fail, with the value appended to
        // the message.
        Preconditions.fail(Descriptors.messageWithValue(count, "size cannot be negative but was: "));
        return null;
    }
}
