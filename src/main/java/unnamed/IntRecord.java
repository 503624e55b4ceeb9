/*
 * CREATOR is a ParcelableCreator built with 0, and writeToParcel writes only intTest, with no
 * header or tag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A record of one int. */
public class IntRecord extends AbstractParcelable {
    public static final Parcelable.Creator<IntRecord> CREATOR = new ParcelableCreator(0);
    public int intTest;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(intTest);
    }
}
