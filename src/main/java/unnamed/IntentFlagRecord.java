/*
 * Writes version, code and intent as tagged fields 1 to 3 inside one object frame. beginObject
 * returns the header position that endObject needs to close the frame, so the two calls must
 * bracket every field write.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** Two ints and an intent, in field order. */
public final class IntentFlagRecord extends AbstractParcelable {
    public static final Parcelable.Creator<IntentFlagRecord> CREATOR = new ParcelableCreator(21);
    public final int version;
    public final int code;
    public final Intent intent;

    public IntentFlagRecord(int version, int code, Intent intent) {
        this.version = version;
        this.code = code;
        this.intent = intent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, version);
        ParcelWriter.writeInt(parcel, 2, code);
        // The caller's flags pass through, so the intent is written with the same parcel flags.
        ParcelWriter.writeParcelable(parcel, 3, intent, flags);
        ParcelWriter.endObject(header, parcel);
    }
}
