package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A record of two ints and a flag, all written as ints. */
public final class FlagRecord extends AbstractParcelable {
    public static final Parcelable.Creator<FlagRecord> CREATOR = new ParcelableCreator(11);
    public int boolValue;
    public int intTest;
    public boolean booleanTest;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(boolValue);
        parcel.writeInt(intTest);
        parcel.writeInt(booleanTest ? 1 : 0);
    }
}
