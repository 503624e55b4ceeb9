/*
 * Saves a view's state plus one boolean across a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** A view's saved state with one flag. */
public final class BoolRecord extends View.BaseSavedState {
    public static final Parcelable.Creator<BoolRecord> CREATOR = new ParcelableCreator(2);
    public boolean booleanTest;

    public BoolRecord(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The flag follows the parent's state as a single byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (booleanTest ? 1 : 0));
    }
}
