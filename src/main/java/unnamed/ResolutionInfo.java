/*
 * Parcels a connection result as a tagged object with fields 1 to 4: version and status code as
 * fixed 4-byte ints, then the intent and the message, each written with its size and left out when
 * null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/** A connection result: its status code, and the intent that resolves it, with a message. */
public final class ResolutionInfo extends AbstractParcelable {
    public static final Parcelable.Creator<ResolutionInfo> CREATOR = new TypedParcelCreator(5);
    public final int version;
    public final int statusCode;
    public final PendingIntent pendingIntent;
    public final String message;

    public ResolutionInfo(int version, int statusCode, PendingIntent pendingIntent, String message) {
        this.version = version;
        this.statusCode = statusCode;
        this.pendingIntent = pendingIntent;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields go between beginObject and endObject so the object header ends up holding the
        // body's total size, which the reader checks against.
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, version);
        ParcelWriter.writeInt(parcel, 2, statusCode);
        ParcelWriter.writeParcelable(parcel, 3, pendingIntent, flags);
        ParcelWriter.writeString(parcel, 4, message);
        ParcelWriter.endObject(header, parcel);
    }
}
