package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * Writes the tagged parcel layout that ParcelReader reads. A field of unknown size is opened with
 * beginHeader, which leaves room for the size, and closed with finishHeader, which fills it in.
 * Null values are left out; the reader then keeps its default.
 */
public final class ParcelWriter {
    /** Writes a header with the size to follow and returns where the field's data starts. */
    public static int beginHeader(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the size of the field begun at start. */
    public static void finishHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A header for a field of known size. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    /** Writes a present value as a field with its size; a null value is left out. */
    private static <T> void writeSized(Parcel parcel, int id, T value, BiConsumer<Parcel, T> write) {
        if (value != null) {
            int start = beginHeader(id, parcel);
            write.accept(parcel, value);
            finishHeader(start, parcel);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        writeSized(parcel, id, value, Parcel::writeBundle);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] value) {
        writeSized(parcel, id, value, Parcel::writeIntArray);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value) {
        writeSized(parcel, id, value, Parcel::writeStringList);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        writeSized(parcel, id, value, Parcel::writeString);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        writeSized(parcel, id, value, Parcel::writeStrongBinder);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        writeSized(parcel, id, value, (p, v) -> v.writeToParcel(p, flags));
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] values, int flags) {
        writeSized(parcel, id, values, (p, v) -> p.writeTypedArray(v, flags));
    }

    public static void writeTypedList(Parcel parcel, int id, List<? extends Parcelable> values) {
        writeSized(parcel, id, values, Parcel::writeTypedList);
    }

    public static int beginObject(int id, Parcel parcel) {
        return beginHeader(id, parcel);
    }

    public static void endObject(int start, Parcel parcel) {
        finishHeader(start, parcel);
    }

    public static int beginObjectHeader(int id, Parcel parcel) {
        return beginHeader(id, parcel);
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        finishHeader(start, parcel);
    }
}
