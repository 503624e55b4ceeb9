/*
 * Parcels a flag and an id as one headered object, with the flag at field 1 and the id at field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** An id with a flag (field 1 the flag, field 2 the id). */
public final class IdFlagRecord extends AbstractParcelable {
    public static final Parcelable.Creator<IdFlagRecord> CREATOR = new ParcelableCreator(17);
    public final int id;
    public final boolean flag;

    public IdFlagRecord(int id, boolean flag) {
        this.id = id;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The value beginObject returns is handed to endObject, and both field writes sit between
        // the two calls.
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeBoolean(parcel, 1, flag);
        ParcelWriter.writeInt(parcel, 2, id);
        ParcelWriter.endObject(header, parcel);
    }
}
