package unnamed;

import com.quarivik.arkactivation.CoverageActivity;

import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;

/** After the map is moved or zoomed, the pins are fetched again for what is now visible. */
public final class MapEventHandler implements MapListener {
    public final CoverageActivity activity;

    public MapEventHandler(CoverageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScroll(ScrollEvent event) {
        if (activity.filterController != null) activity.filterController.refresh();
        return true;
    }

    @Override
    public boolean onZoom(ZoomEvent event) {
        return onScroll(null);
    }
}
