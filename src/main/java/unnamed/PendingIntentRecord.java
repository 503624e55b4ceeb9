/*
 * Parcels a pending intent as a tagged object whose only field, id 1, holds the intent; a null
 * intent leaves the object with an empty body.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/** A pending intent to start, as a result. */
public final class PendingIntentRecord extends AbstractParcelable {
    public static final Parcelable.Creator<PendingIntentRecord> CREATOR = new ParcelableCreator(20);
    public final PendingIntent pendingIntent;

    public PendingIntentRecord(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start is what endObject needs to go back and write the body's size.
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeParcelable(parcel, 1, pendingIntent, flags);
        ParcelWriter.endObject(header, parcel);
    }
}
