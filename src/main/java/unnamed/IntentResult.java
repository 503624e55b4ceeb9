/*
 * Parcels a result code and an optional intent with no tags or frame: resultCode, then 1 or 0 for
 * whether an intent follows, then the intent's own fields only when present.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** An activity's result: its code and the data intent, if any. */
public final class IntentResult extends AbstractParcelable {
    public static final Parcelable.Creator<IntentResult> CREATOR = new ParcelableCreator(1);
    public final Intent data;
    public final int resultCode;

    public IntentResult(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(resultCode);
        // This marker tells a reader whether to read an intent. A null data writes just the two
        // ints.
        parcel.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(parcel, flags);
        }
    }
}
