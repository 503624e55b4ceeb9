/*
 * Parcelable pair of a uid and a package name in a tagged-field layout. The writer puts field 1
 * (uid) and field 2 (package name) inside one object header. The reader walks fields until the
 * object's end offset and skips any tag it does not know. A field missing from the parcel leaves
 * uid at 0 or packageName at null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** An app a location request is made on behalf of, by uid and package name. */
public final class WorkItem extends AbstractParcelable {
    public static final Parcelable.Creator<WorkItem> CREATOR = new Parcelable.Creator<WorkItem>() {
        @Override
        public WorkItem createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            int uid = 0;
            String packageName = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The char cast keeps the low 16 bits of the header, which carry the field number
                // matched against 1 and 2.
                if ((char) header == 1) {
                    uid = ParcelReader.readInt(header, parcel);
                } else if ((char) header == 2) {
                    packageName = ParcelReader.readString(header, parcel);
                } else {
                    // Skipping unknown fields keeps the loop advancing, so a parcel with extra
                    // fields still reads.
                    ParcelReader.skipField(header, parcel);
                }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new WorkItem(uid, packageName);
        }

        @Override
        public WorkItem[] newArray(int size) {
            return new WorkItem[size];
        }
    };

    public final int uid;
    public final String packageName;

    public WorkItem(int uid, String packageName) {
        this.uid = uid;
        this.packageName = packageName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // endObject is given the value beginObject returned, so the two calls must bracket the
        // field writes.
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, uid);
        ParcelWriter.writeString(parcel, 2, packageName);
        ParcelWriter.endObject(header, parcel);
    }
}
