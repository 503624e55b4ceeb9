package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.quarivik.arkactivation.CoverageActivity;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * Narrows the map to one region: its marker tapped (item) or picked in the kecamatan field. The
 * region's name goes into the kecamatan field, which the pin search reads, and the map zooms in far
 * enough for pins to show.
 */
public final class StoreMarkerListener implements Marker.OnMarkerClickListener, AdapterView.OnItemClickListener {
    public final CoverageActivity activity;
    public final StoreItem item;

    public StoreMarkerListener(CoverageActivity activity, StoreItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public boolean onMarkerClick(Marker marker, MapView mapView) {
        select(item);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        select((StoreItem) activity.acFilterKecamatan.getAdapter().getItem(position));
    }

    private void select(StoreItem region) {
        activity.showAllRegions = false;
        if (activity.acFilterKecamatan != null) activity.acFilterKecamatan.setText(region.label, false);
        activity.mapView.getController().setZoom(Math.max(activity.mapView.getZoomLevelDouble(), 14.0));
        activity.mapView.getController().setCenter(new GeoPoint(region.latitude, region.longitude));
        activity.refreshStoreMarkers();
    }
}
