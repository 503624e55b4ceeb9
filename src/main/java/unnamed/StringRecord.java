/*
 * Holds a string and an int in mutable fields and writes them to a Parcel in that order, untagged.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A record of a string and an int. */
public final class StringRecord extends AbstractParcelable {
    public static final Parcelable.Creator<StringRecord> CREATOR = new ParcelableCreator(6);
    public String stringTest;
    public int intTest;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(stringTest);
        parcel.writeInt(intTest);
    }
}
