/*
 * Pairs a version number with an AuthResultParcel and writes both as one tagged object: the int
 * under tag 1, the nested parcelable under tag 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A sign-in request: its version and the account it asks for. */
public final class SignInRequest extends AbstractParcelable {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new ParcelableCreator(26);
    public final int version;
    public final AuthResultParcel request;

    public SignInRequest(int version, AuthResultParcel request) {
        this.version = version;
        this.request = request;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header value returned here must reach endObject, which closes the object.
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, version);
        // The caller's flags are passed on to the nested object's own write.
        ParcelWriter.writeParcelable(parcel, 2, request, flags);
        ParcelWriter.endObject(header, parcel);
    }
}
