/*
 * Lets an osmdroid bounding box be written to a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A map area between two latitudes and two longitudes (osmdroid's BoundingBox). */
public class BoundingBox extends org.osmdroid.util.BoundingBox {
    public static final Parcelable.Creator<BoundingBox> CREATOR = new ParcelableCreator(5);

    public BoundingBox(double north, double east, double south, double west) {
        super(north, east, south, west);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Four doubles in constructor order, north, east, south, west, so a reader can pass them
        // straight back to the constructor.
        parcel.writeDouble(getLatNorth());
        parcel.writeDouble(getLonEast());
        parcel.writeDouble(getLatSouth());
        parcel.writeDouble(getLonWest());
    }
}
