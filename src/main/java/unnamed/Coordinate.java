/*
 * Adds LatLngBase to osmdroid's GeoPoint, built from latitude and longitude.
 */
package unnamed;

import org.osmdroid.util.GeoPoint;

/** A latitude/longitude position. */
public class Coordinate extends GeoPoint implements LatLngBase {
    public Coordinate(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
