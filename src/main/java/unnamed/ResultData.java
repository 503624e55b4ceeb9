/*
 * Parcels its four fields as a tagged object; extras, features and paramSet stay null until
 * assigned, and any left null is omitted, so only field 3, the code, is always written.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** What a service reports on connecting: extras, its features, a code and the reporting settings. */
public final class ResultData extends AbstractParcelable {
    public static final Parcelable.Creator<ResultData> CREATOR = new TypedParcelCreator(10);
    public Bundle extras;
    public NamedValue[] features;
    public int code;
    public ParamSet paramSet;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeBundle(parcel, 1, extras);
        // The flags pass on to each element's writeToParcel, as they do for paramSet below.
        ParcelWriter.writeTypedArray(parcel, 2, features, flags);
        ParcelWriter.writeInt(parcel, 3, code);
        ParcelWriter.writeParcelable(parcel, 4, paramSet, flags);
        ParcelWriter.endObject(header, parcel);
    }
}
