/*
 * Holds the report of one method call, set once by the constructor, and writes it as a tagged
 * object. Nine fields go out under tags 1 to 9 in declared order, between beginObject and
 * endObject; the two times are written as longs, the strings as strings, the rest as ints.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A report of one method call: its key, results, times, caller, service and latency (-1: none). */
public final class SubItem extends AbstractParcelable {
    public static final Parcelable.Creator<SubItem> CREATOR = new ParcelableCreator(28);
    public final int methodKey;
    public final int resultStatusCode;
    public final int connectionResultStatusCode;
    /**
     * Start and end are held separately in milliseconds; nothing here derives latencyMillis from
     * them, it is passed in.
     */
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final String callingModuleId;
    public final String callingEntryPoint;
    public final int serviceId;
    /**
     * Per the class comment, -1 stands for no latency measured.
     */
    public final int latencyMillis;

    public SubItem(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis,
            long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callingModuleId = callingModuleId;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Whatever beginObject returns is handed to endObject, so every field write must stay
        // between them.
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, methodKey);
        ParcelWriter.writeInt(parcel, 2, resultStatusCode);
        ParcelWriter.writeInt(parcel, 3, connectionResultStatusCode);
        // Tags 4 and 5 use writeLong because the times are longs; writing them as ints would cut
        // them.
        ParcelWriter.writeLong(parcel, 4, startTimeMillis);
        ParcelWriter.writeLong(parcel, 5, endTimeMillis);
        ParcelWriter.writeString(parcel, 6, callingModuleId);
        ParcelWriter.writeString(parcel, 7, callingEntryPoint);
        // serviceId takes tag 8, after the two strings, matching field order.
        ParcelWriter.writeInt(parcel, 8, serviceId);
        ParcelWriter.writeInt(parcel, 9, latencyMillis);
        ParcelWriter.endObject(header, parcel);
    }
}
