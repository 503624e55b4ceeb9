/*
 * Groups a list of items with a timestamp, a DrawableCache callback and a mutable counter that
 * starts at zero.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemBatch {
    public final DrawableCache callback;
    public int counter;
    public final List items;
    public final long timestamp;

    public ItemBatch(long timestamp, ArrayList arrayList, DrawableCache drawableCache) {
        this.items = arrayList;
        this.timestamp = timestamp;
        this.callback = drawableCache;
    }
}
