package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** A view's saved state, read back whole by its constructor. */
public final class PageItem extends View.BaseSavedState {
    public static final Parcelable.Creator<PageItem> CREATOR = new ParcelableCreator(3);

    public PageItem(Parcel source) {
        super(source);
    }
}
