/*
 * Parcels an id and an on/off state as one headered object, with the id at field 1 and the state
 * at field 2, the reverse of IdFlagRecord's order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** An id with an on/off state. */
public final class IdStateRecord extends AbstractParcelable {
    public static final Parcelable.Creator<IdStateRecord> CREATOR = new ParcelableCreator(24);
    public final int id;
    public final boolean state;

    /**
     * Both fields are final, so each record writes the values it was built with.
     */
    public IdStateRecord(int id, boolean state) {
        this.id = id;
        this.state = state;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, id);
        ParcelWriter.writeBoolean(parcel, 2, state);
        ParcelWriter.endObject(header, parcel);
    }
}
