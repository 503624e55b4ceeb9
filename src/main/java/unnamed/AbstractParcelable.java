package unnamed;

import android.os.Parcelable;

/** A record written in ParcelWriter's tagged layout; it holds no file descriptors. */
public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
