package unnamed;

import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.osmdroid.views.MapView;

public final class MapGestureListener implements GestureDetector.OnDoubleTapListener {
    public final MapView mapView;

    public MapGestureListener(MapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        MapView mapView = this.mapView;
        Point point = mapView.C;
        // Overlays handle the tap first; if one consumes it, the map does not zoom.
        if (((MapOverlayManager) mapView.getOverlayManager()).onDoubleTap(motionEvent, mapView)) {
            return true;
        }
        MapProjection projection = mapView.getProjection();
        // The rotation-aware path is used only when the map is rotated.
        projection.transformPoint((int) motionEvent.getX(), (int) motionEvent.getY(), point, projection.matrix, projection.orientation == 0.0f ? false : true);
        MapControl mapController = mapView.getController();
        int x = point.x;
        int y = point.y;
        MapControllerImpl controller = (MapControllerImpl) mapController;
        // Zooms in one level, centred on the tapped map point.
        return controller.zoomTo(controller.mapView.getZoomLevelDouble() + 1.0d, x, y);
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        MapOverlayManager overlayManager = (MapOverlayManager) this.mapView.getOverlayManager();
        overlayManager.getClass();
        while (true) {
            ListIterator listIterator;
            try {
                CopyOnWriteArrayList overlays = overlayManager.overlays;
                listIterator = overlays.listIterator(overlays.size());
            } catch (IndexOutOfBoundsException e) {
                // The list shrank between size() and listIterator(); try again.
                continue;
            }
            ReverseIterator reverseIterator = new ReverseIterator(listIterator);
            // Walks overlays from the top-most down. Each is only null-checked, so this always
            // returns false.
            while (reverseIterator.listIterator.hasPrevious()) {
                ((MapOverlay) reverseIterator.next()).getClass();
            }
            return false;
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        MapView mapView = this.mapView;
        if (((MapOverlayManager) mapView.getOverlayManager()).onSingleTapConfirmed(motionEvent, mapView)) {
            return true;
        }
        return false;
    }

}
