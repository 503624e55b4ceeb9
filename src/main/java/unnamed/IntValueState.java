/*
 * Saves one int after the view's base state: writeToParcel writes the superclass's state first and
 * value last. CREATOR is a ParcelableCreator built with 13.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** A view's saved state with one int value. */
public final class IntValueState extends View.BaseSavedState {
    public static final Parcelable.Creator<IntValueState> CREATOR = new ParcelableCreator(13);
    public int value;

    public IntValueState(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(value);
    }
}
