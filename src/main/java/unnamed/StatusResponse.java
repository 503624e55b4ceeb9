/*
 * Wraps one Status and writes it as a tagged object, the Status as a parcelable under tag 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/** A call's result status. */
public final class StatusResponse extends AbstractParcelable {
    public static final Parcelable.Creator<StatusResponse> CREATOR = new TypedParcelCreator(9);
    public final Status status;

    public StatusResponse(Status status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        // The Status is written by its own writeToParcel, receiving the caller's flags.
        ParcelWriter.writeParcelable(parcel, 1, status, flags);
        ParcelWriter.endObject(header, parcel);
    }
}
