/*
 * Carries a version, two requirement flags and a batch size and interval, and writes them as one
 * tagged object in a Parcel. Each field goes out under its own numbered tag between beginObject
 * and endObject.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** How the server wants calls reported: what they need, and the batch size and interval. */
public final class ServerConfig extends AbstractParcelable {
    public static final Parcelable.Creator<ServerConfig> CREATOR = new TypedParcelCreator(3);
    public final int version;
    public final boolean signInRequired;
    public final boolean gmsCoreRequired;
    public final int batchSize;
    public final int batchInterval;

    public ServerConfig(int version, boolean signInRequired, boolean gmsCoreRequired, int batchSize, int batchInterval) {
        this.version = version;
        this.signInRequired = signInRequired;
        this.gmsCoreRequired = gmsCoreRequired;
        this.batchSize = batchSize;
        this.batchInterval = batchInterval;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The value beginObject returns is handed back to endObject below, so all five writes must
        // stay between the two calls.
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        // Tags 1 to 5 follow field order; a new field needs a new tag rather than a reused one.
        ParcelWriter.writeInt(parcel, 1, version);
        ParcelWriter.writeBoolean(parcel, 2, signInRequired);
        ParcelWriter.writeBoolean(parcel, 3, gmsCoreRequired);
        ParcelWriter.writeInt(parcel, 4, batchSize);
        ParcelWriter.writeInt(parcel, 5, batchInterval);
        ParcelWriter.endObject(header, parcel);
    }
}
