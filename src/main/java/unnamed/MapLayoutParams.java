/*
 * Layout parameters for a view pinned to a map coordinate with pixel offsets, sized to wrap its
 * content.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public final class MapLayoutParams extends ViewGroup.LayoutParams {
    public LatLngBase position;
    public int offsetX;
    public int offsetY;
    public int visibility;

    public MapLayoutParams(LatLngBase latLng, int offsetX, int offsetY) {
        super(WRAP_CONTENT, WRAP_CONTENT);
        if (latLng != null) {
            this.position = latLng;
        } else {
            // A null coordinate becomes 0,0, so this constructor never leaves position null; the
            // view starts GONE.
            this.position = new Coordinate(0.0, 0.0);
        }
        this.visibility = View.GONE;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * The inflation and copy constructors leave position null, the offsets 0 and visibility 0,
     * which is View.VISIBLE.
     */
    public MapLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
