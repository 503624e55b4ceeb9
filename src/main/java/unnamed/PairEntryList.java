/*
 * Read-only List view over a PackedImmutableMap that stores keys and values interleaved in one
 * array; element i is that entry as an immutable key-value pair.
 */
package unnamed;

import java.util.AbstractMap;

public final class PairEntryList extends ImmutableListBase {
    public final PackedImmutableMap map;

    public PairEntryList(PackedImmutableMap packedMap) {
        super(1);
        this.map = packedMap;
    }

    @Override // java.util.List
    public final Object get(int i) {
        PackedImmutableMap packedMap = this.map;
        Checks.checkElementIndex(i, packedMap.size);
        // Entry i's key is at index 2i and its value at 2i+1; for example, i = 3 reads slots 6 and
        // 7.
        int i2 = i + i;
        Object obj = packedMap.alternatingKeysAndValues[i2];
        // getClass() throws NullPointerException on a null slot before any pair is built.
        obj.getClass();
        Object obj2 = packedMap.alternatingKeysAndValues[i2 + 1];
        obj2.getClass();
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.map.size;
    }
}
