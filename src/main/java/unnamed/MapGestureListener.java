/*
 * Handles double taps and confirmed single taps on an osmdroid MapView. Each tap goes to the map's
 * overlay manager first, and if an overlay consumes it the listener returns true. A double tap
 * that no overlay consumes zooms in one level, keeping the tapped point fixed after mapping it
 * through the projection's rotation and scale. The double-tap event callback walks the overlays
 * from last to first and always reports the event as not consumed.
 */
package unnamed;

import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.osmdroid.api.IMapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayManager;

public final class MapGestureListener implements GestureDetector.OnDoubleTapListener {
    public final MapView mapView;

    public MapGestureListener(MapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        MapView mapView = this.mapView;
        Point point = new Point();
        if (mapView.getOverlayManager().onDoubleTap(motionEvent, mapView)) {
            return true;
        }
        Projection projection = mapView.getProjection();
        // Maps the raw screen touch point through the projection's rotation and scale into point,
        // which then anchors the zoom.
        projection.rotateAndScalePoint((int) motionEvent.getX(), (int) motionEvent.getY(), point);
        IMapController mapController = mapView.getController();
        int x = point.x;
        int y = point.y;
        // The target is the current fractional zoom plus one, so 12.5 becomes 13.5, and whatever
        // zoomToFixing returns is reported as the consumed flag.
        return mapController.zoomToFixing(mapView.getZoomLevelDouble() + 1.0d, x, y);
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        OverlayManager overlayManager = this.mapView.getOverlayManager();
        overlayManager.getClass();
        while (true) {
            ListIterator listIterator;
            try {
                List overlays = overlayManager.overlays();
                // Starting the iterator at size() lets the reverse walk begin from the last
                // overlay in the list.
                listIterator = overlays.listIterator(overlays.size());
            } catch (IndexOutOfBoundsException e) {
                // The list shrank between size() and listIterator(); try again.
                continue;
            }
            ReverseIterator reverseIterator = new ReverseIterator(listIterator);
            // Each overlay is visited, but none is asked to handle the event, so the walk never
            // changes the false result below.
            while (reverseIterator.listIterator.hasPrevious()) {
                ((Overlay) reverseIterator.next()).getClass();
            }
            return false;
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        MapView mapView = this.mapView;
        // Only the overlays can consume a single tap; the map itself takes no action here.
        if (mapView.getOverlayManager().onSingleTapConfirmed(motionEvent, mapView)) {
            return true;
        }
        return false;
    }

}
