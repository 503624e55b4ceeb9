/*
 * Writes the four fields as tagged entries 1 to 4 inside an object frame that beginObject opens
 * and endObject closes with the returned header. The two times go out as longs, so a -1 for an
 * open end passes through unchanged. CREATOR is a TypedParcelCreator built with 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** One period of location availability: why, which kind, and from when to when (-1: open). */
public final class IntervalParams extends AbstractParcelable {
    public static final Parcelable.Creator<IntervalParams> CREATOR = new TypedParcelCreator(2);
    public final int reason;
    public final int kind;
    public final long start;
    public final long end;

    public IntervalParams(int reason, int kind, long start, long end) {
        this.reason = reason;
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, reason);
        ParcelWriter.writeInt(parcel, 2, kind);
        ParcelWriter.writeLong(parcel, 3, start);
        ParcelWriter.writeLong(parcel, 4, end);
        ParcelWriter.endObject(header, parcel);
    }
}
