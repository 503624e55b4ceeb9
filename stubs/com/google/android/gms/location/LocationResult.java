package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Play services' LocationResult in the shape this app calls: the list
 * constructor, the empty default list and getLastLocation() for the newest fix (the served jar keeps these
 * package-private or names them otherwise).
 */
public final class LocationResult {
    public static final List<Location> EMPTY_LOCATIONS = Collections.emptyList();
    public final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    /** The newest fix, the last in the list, or null when there is none. */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
