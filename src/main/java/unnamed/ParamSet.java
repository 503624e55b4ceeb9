/*
 * A parcelable set of connection settings: a server config, two requirement flags, method ids with
 * an invocation cap, and excluded method ids. writeToParcel writes them as fields 1 to 6 of one
 * framed object, and CREATOR rebuilds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Which method calls a connection reports, and how many at most. */
public final class ParamSet extends AbstractParcelable {
    public static final Parcelable.Creator<ParamSet> CREATOR = new TypedParcelCreator(11);
    public final ServerConfig serverConfig;
    public final boolean requiresSignIn;
    public final boolean requiresGmsCore;
    public final int[] methodIds;
    public final int maxMethodInvocations;
    public final int[] excludedMethodIds;

    public ParamSet(ServerConfig serverConfig, boolean requiresSignIn, boolean requiresGmsCore, int[] methodIds, int maxMethodInvocations, int[] excludedMethodIds) {
        this.serverConfig = serverConfig;
        this.requiresSignIn = requiresSignIn;
        this.requiresGmsCore = requiresGmsCore;
        // The arrays are stored as passed, so later changes by the caller show through.
        this.methodIds = methodIds;
        this.maxMethodInvocations = maxMethodInvocations;
        this.excludedMethodIds = excludedMethodIds;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        // The nested config receives the same flags this call got.
        ParcelWriter.writeParcelable(parcel, 1, serverConfig, flags);
        ParcelWriter.writeBoolean(parcel, 2, requiresSignIn);
        ParcelWriter.writeBoolean(parcel, 3, requiresGmsCore);
        ParcelWriter.writeIntArray(parcel, 4, methodIds);
        ParcelWriter.writeInt(parcel, 5, maxMethodInvocations);
        ParcelWriter.writeIntArray(parcel, 6, excludedMethodIds);
        // Must get the value beginObject returned, after all six fields are written.
        ParcelWriter.endObject(header, parcel);
    }
}
