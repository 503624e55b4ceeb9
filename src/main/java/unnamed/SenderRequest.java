/*
 * Holds an IntentSender, a fill-in Intent and two flag ints for starting that sender for a result,
 * and flattens them into a Parcel. Unlike the tagged records, writeToParcel writes them with plain
 * Parcel calls in declared order and no header, so a reader must take them back in exactly this
 * order.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/** A request to start an IntentSender for a result, with its fill-in intent and flags. */
public final class SenderRequest extends AbstractParcelable {
    public static final Parcelable.Creator<SenderRequest> CREATOR = new ParcelableCreator(10);
    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public SenderRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(intentSender, flags);
        parcel.writeParcelable(fillInIntent, flags);
        // Mask first, then values; swapping these two writes would swap the fields on the reading
        // side.
        parcel.writeInt(flagsMask);
        parcel.writeInt(flagsValues);
    }
}
