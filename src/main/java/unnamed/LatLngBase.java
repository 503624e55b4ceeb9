package unnamed;

import org.osmdroid.api.IGeoPoint;

/** A map position (osmdroid's IGeoPoint). */
public interface LatLngBase extends IGeoPoint {
}
