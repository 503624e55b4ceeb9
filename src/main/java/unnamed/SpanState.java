/*
 * Holds a staggered grid's scroll state as mutable public fields and writes them with plain Parcel
 * calls in a fixed order: two anchors, two counted int arrays, three flags and a list of items.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A staggered grid's saved scroll state: anchors, span offsets, lookups, flags and full-span items. */
public final class SpanState extends AbstractParcelable {
    public static final Parcelable.Creator<SpanState> CREATOR = new ParcelableCreator(16);
    public int anchor;
    public int visibleAnchor;
    public int offsetCount;
    public int[] offsets;
    public int lookupCount;
    public int[] lookup;
    public boolean reverse;
    public boolean fromEnd;
    public boolean rtl;
    public List items;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(anchor);
        parcel.writeInt(visibleAnchor);
        parcel.writeInt(offsetCount);
        // The count is written first so a reader knows whether an array follows; a count of 0
        // gives just that one int and no array.
        if (offsetCount > 0) {
            parcel.writeIntArray(offsets);
        }
        parcel.writeInt(lookupCount);
        if (lookupCount > 0) {
            parcel.writeIntArray(lookup);
        }
        // Booleans go out as ints, 1 for true and 0 for false, e.g. reverse true and rtl false
        // give 1 then 0.
        parcel.writeInt(reverse ? 1 : 0);
        parcel.writeInt(fromEnd ? 1 : 0);
        parcel.writeInt(rtl ? 1 : 0);
        // writeList writes each element by its own type, so the items must be values a Parcel can
        // write.
        parcel.writeList(items);
    }
}
