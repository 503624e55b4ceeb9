package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** A view's saved state, read back whole by its constructor. */
public final class ParcelPayload extends View.BaseSavedState {
    public static final Parcelable.Creator<ParcelPayload> CREATOR = new ParcelableCreator(8);

    public ParcelPayload(Parcel source) {
        super(source);
    }
}
