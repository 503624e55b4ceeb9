/*
 * Carries the answer to an account request across a Parcel, writing its five fields as tagged
 * entries inside one object header.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** The answer to an account request: the account binder, the connection result and two flags. */
public final class BinderRequest extends AbstractParcelable {
    public static final Parcelable.Creator<BinderRequest> CREATOR = new TypedParcelCreator(0);
    public final int version;
    public final IBinder binder;
    public final ResolutionInfo resolution;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;

    public BinderRequest(int version, IBinder binder, ResolutionInfo resolution, boolean primaryFlag, boolean secondaryFlag) {
        this.version = version;
        this.binder = binder;
        this.resolution = resolution;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The fields sit between beginObject and endObject, which takes the start position that
        // beginObject returned. Each field goes under its own tag, 1 to 5, so a reader must map
        // the same tags; flags pass on to the nested resolution.
        int start = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, version);
        ParcelWriter.writeBinder(parcel, 2, binder);
        ParcelWriter.writeParcelable(parcel, 3, resolution, flags);
        ParcelWriter.writeBoolean(parcel, 4, primaryFlag);
        ParcelWriter.writeBoolean(parcel, 5, secondaryFlag);
        ParcelWriter.endObject(start, parcel);
    }
}
