/*
 * Parcels a version and a list of SubItem entries as one headered object, with the version at
 * field 1 and the list at field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** A batch of method-call reports under the reporting settings' version. */
public final class IdListRecord extends AbstractParcelable {
    public static final Parcelable.Creator<IdListRecord> CREATOR = new ParcelableCreator(19);
    public final int version;
    public final ArrayList<SubItem> items;

    /**
     * The list is stored as given, not copied, so later changes to it show up when the record is
     * written.
     */
    public IdListRecord(int version, ArrayList<SubItem> items) {
        this.version = version;
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, version);
        ParcelWriter.writeTypedList(parcel, 2, items);
        ParcelWriter.endObject(header, parcel);
    }
}
