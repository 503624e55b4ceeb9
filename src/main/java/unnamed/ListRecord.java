/*
 * Parcels eight fields with no tags, so the order of the writes is the format: three string lists,
 * a typed array, an int, a string, a string list and two typed lists. CREATOR is a
 * ParcelableCreator built with 7.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** A record of several lists, written in the order ParcelableCreator reads them. */
public final class ListRecord extends AbstractParcelable {
    public static final Parcelable.Creator<ListRecord> CREATOR = new ParcelableCreator(7);
    public ArrayList<String> myStringArrayList;
    public ArrayList<String> myChainedStringArrayList;
    public PageItem[] myPageSubItem;
    public int intTest;
    public String stringTest;
    public ArrayList<String> myOtherStringArrayList;
    public ArrayList<PageEntry> myPageEntries;
    public ArrayList<StringRecord> myStringRecords;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(myStringArrayList);
        parcel.writeStringList(myChainedStringArrayList);
        // The typed array passes the caller's flags to each PageItem, while the two typed lists
        // below take no flags.
        parcel.writeTypedArray(myPageSubItem, flags);
        parcel.writeInt(intTest);
        parcel.writeString(stringTest);
        parcel.writeStringList(myOtherStringArrayList);
        parcel.writeTypedList(myPageEntries);
        parcel.writeTypedList(myStringRecords);
    }
}
