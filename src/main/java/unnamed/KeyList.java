package unnamed;

import java.util.Arrays;

/** A growing list of long keys: items[0..count). */
public final class KeyList {
    public long[] items = new long[16];
    public int count;

    public void add(long key) {
        if (count == items.length) {
            items = Arrays.copyOf(items, count * 2);
        }
        items[count++] = key;
    }
}
