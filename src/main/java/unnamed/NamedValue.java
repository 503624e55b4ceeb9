/*
 * A parcelable record of a name, a version and a long value. writeToParcel emits them as numbered
 * fields inside an object framed by beginObject and endObject, and CREATOR reads them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A named feature and its version (value -1: the old int version). */
public final class NamedValue extends AbstractParcelable {
    public static final Parcelable.Creator<NamedValue> CREATOR = new TypedParcelCreator(6);
    public final int version;
    public final String name;
    public final long value;

    public NamedValue(int version, String name, long value) {
        this.version = version;
        this.name = name;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 1, name);
        ParcelWriter.writeInt(parcel, 2, version);
        ParcelWriter.writeLong(parcel, 3, value);
        // endObject takes the value beginObject returned, so the pair must wrap all three fields.
        ParcelWriter.endObject(header, parcel);
    }
}
