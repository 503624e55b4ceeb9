/*
 * Writes scopes, flag and the two strings as tagged fields 1 to 4 inside one object frame.
 * beginObject returns the header that endObject closes once all four fields are written. CREATOR
 * is a ParcelableCreator built with 23.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/** A list of scopes with a flag and two strings, in field order. */
public final class ItemListRecord extends AbstractParcelable {
    public static final Parcelable.Creator<ItemListRecord> CREATOR = new ParcelableCreator(23);
    public final ArrayList<Scope> scopes;
    public final boolean flag;
    public final String first;
    public final String second;

    public ItemListRecord(ArrayList<Scope> scopes, boolean flag, String first, String second) {
        this.scopes = scopes;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        // The scopes go out as a typed list, with each Scope written in its own Parcelable form.
        ParcelWriter.writeTypedList(parcel, 1, scopes);
        ParcelWriter.writeBoolean(parcel, 2, flag);
        ParcelWriter.writeString(parcel, 3, first);
        ParcelWriter.writeString(parcel, 4, second);
        ParcelWriter.endObject(header, parcel);
    }
}
