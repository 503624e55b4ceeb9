/*
 * Writes its three doubles in the order latitude, longitude, altitude, so reading them back must
 * follow that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A point on the map: latitude, longitude and altitude. */
public final class GeoPoint extends AbstractParcelable {
    public static final Parcelable.Creator<GeoPoint> CREATOR = new ParcelableCreator(9);
    public double latitude;
    public double longitude;
    public double altitude;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeDouble(altitude);
    }
}
