/*
 * Pairs a list of strings with a name and writes them as a tagged object, the list under tag 1 and
 * the name under tag 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** A list of strings with a name. */
public final class StringListRecord extends AbstractParcelable {
    public static final Parcelable.Creator<StringListRecord> CREATOR = new ParcelableCreator(25);
    public final ArrayList<String> strings;
    public final String name;

    public StringListRecord(ArrayList<String> strings, String name) {
        this.strings = strings;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        // The list is written as strings under a single tag, so its order is kept.
        ParcelWriter.writeStringList(parcel, 1, strings);
        ParcelWriter.writeString(parcel, 2, name);
        ParcelWriter.endObject(header, parcel);
    }
}
