package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A full-span item of a staggered grid: its position, direction, gap flag and per-span gaps. */
public final class SpanItem extends AbstractParcelable {
    public static final Parcelable.Creator<SpanItem> CREATOR = new ParcelableCreator(15);
    public int position;
    public int direction;
    public boolean hasGap;
    public int[] gaps;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(position);
        parcel.writeInt(direction);
        parcel.writeInt(hasGap ? 1 : 0);
        if (gaps != null && gaps.length > 0) {
            parcel.writeInt(gaps.length);
            parcel.writeIntArray(gaps);
        } else {
            parcel.writeInt(0);
        }
    }
}
