/*
 * Holds a version, an AuthResultParcel result and a BinderRequest, and writes all three as one
 * tagged object under tags 1 to 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A sign-in answer: its version, the result and the resolved account. */
public final class SignInResponse extends AbstractParcelable {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new ParcelableCreator(27);
    public final int version;
    public final AuthResultParcel result;
    public final BinderRequest response;

    public SignInResponse(int version, AuthResultParcel result, BinderRequest response) {
        this.version = version;
        this.result = result;
        this.response = response;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header value from beginObject is closed by endObject, so the three field writes must
        // stay between them.
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, version);
        ParcelWriter.writeParcelable(parcel, 2, result, flags);
        // Each nested object goes out as a parcelable under its own tag, with the caller's flags
        // passed on.
        ParcelWriter.writeParcelable(parcel, 3, response, flags);
        ParcelWriter.endObject(header, parcel);
    }
}
