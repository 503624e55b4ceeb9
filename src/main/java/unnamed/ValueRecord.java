/*
 * Saved view state that adds one nullable Integer after the base state. writeToParcel writes it
 * with writeValue, which also encodes null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** A view's saved state with one optional number. */
public final class ValueRecord extends View.BaseSavedState {
    public static final Parcelable.Creator<ValueRecord> CREATOR = new ParcelableCreator(12);
    public Integer boolValue;

    public ValueRecord(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeValue(boolValue);
    }
}
