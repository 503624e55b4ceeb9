/*
 * Immutable record tying an index to a screen Point and the map coordinate it stands for.
 */
package unnamed;

import android.graphics.Point;

public final class PointInfo {
    public final int index;
    public final LatLngBase latLng;
    public final Point screenPoint;

    public PointInfo(final int index, final Point screenPoint, final LatLngBase latLng, final int n) {
        this.index = index;
        this.screenPoint = screenPoint;
        this.latLng = latLng;
    }
}
