/*
 * Parcels an id and a name as one headered object, with the id at field 1 and the name at field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** An id with a name. */
public final class IdNameRecord extends AbstractParcelable {
    public static final Parcelable.Creator<IdNameRecord> CREATOR = new ParcelableCreator(18);
    public final int id;
    public final String name;

    public IdNameRecord(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, id);
        // The name goes to writeString exactly as the constructor stored it, null included.
        ParcelWriter.writeString(parcel, 2, name);
        ParcelWriter.endObject(header, parcel);
    }
}
