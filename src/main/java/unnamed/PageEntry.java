package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** A view's saved state, read back whole by its constructor. */
public final class PageEntry extends View.BaseSavedState {
    public static final Parcelable.Creator<PageEntry> CREATOR = new ParcelableCreator(4);

    public PageEntry(Parcel source) {
        super(source);
    }
}
