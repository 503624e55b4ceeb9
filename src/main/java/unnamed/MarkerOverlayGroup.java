package unnamed;

import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Overlay;

import java.util.List;

/**
 * One map layer of markers: osmdroid's FolderOverlay, whose live item list the map screen reads
 * and empties as items.
 */
public final class MarkerOverlayGroup extends FolderOverlay {
    public final List<Overlay> items = getItems();
}
