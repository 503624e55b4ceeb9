/*
 * Describes the app a request is made for and writes it to a Parcel as tagged fields inside one
 * object header; impersonator nests another ClientInfo the same way.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** The app a request is made for: uid, pid, package, tags, SDK level, features, and whom it stands in for. */
public final class ClientInfo extends RequestIdentity {
    public static final Parcelable.Creator<ClientInfo> CREATOR = new TypedParcelCreator(8);
    public final int uid;
    public final int pid;
    public final String packageName;
    public final String attributionTag;
    public final String listenerId;
    public final int sdkVersion;
    public final List<NamedValue> features;
    public final ClientInfo impersonator;

    public ClientInfo(int uid, int pid, String packageName, String attributionTag, String listenerId, int sdkVersion, List<NamedValue> features, ClientInfo impersonator) {
        this.uid = uid;
        this.pid = pid;
        this.packageName = packageName;
        this.attributionTag = attributionTag;
        this.listenerId = listenerId;
        this.sdkVersion = sdkVersion;
        this.features = features;
        this.impersonator = impersonator;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Tags follow this write order, not the constructor's: sdkVersion is tag 5 and listenerId
        // tag 6. impersonator is nested under 7 with the caller's flags, and features go as a
        // typed list under 8; a reader must use the same numbers.
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, uid);
        ParcelWriter.writeInt(parcel, 2, pid);
        ParcelWriter.writeString(parcel, 3, packageName);
        ParcelWriter.writeString(parcel, 4, attributionTag);
        ParcelWriter.writeInt(parcel, 5, sdkVersion);
        ParcelWriter.writeString(parcel, 6, listenerId);
        ParcelWriter.writeParcelable(parcel, 7, impersonator, flags);
        ParcelWriter.writeTypedList(parcel, 8, features);
        ParcelWriter.endObject(header, parcel);
    }
}
