package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.quarivik.arkactivation.CoverageActivity;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * Opens an outlet's detail card. Kind 1 (owner: the map screen): an outlet picked in the search
 * field; the map narrows to its region and centres on it. Kind 2 (owner: CoverageMapController):
 * an outlet's pin tapped.
 */
public final class MarkerClickListener implements Marker.OnMarkerClickListener, AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;

    public MarkerClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onMarkerClick(Marker marker, MapView mapView) {
        CoverageActivity activity = (CoverageActivity) ((CoverageMapController) owner).activity;
        activity.selectedMarker = marker;
        CoverageActivity.showStoreDetail(activity, (StoreInfo) marker.getRelatedObject());
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CoverageActivity activity = (CoverageActivity) owner;
        StoreInfo info = (StoreInfo) activity.etSearchStore.getAdapter().getItem(position);
        activity.showAllRegions = false;
        if (activity.acFilterKecamatan != null) activity.acFilterKecamatan.setText(info.district, false);
        activity.mapView.getController().setZoom(Math.max(activity.mapView.getZoomLevelDouble(), 17.0));
        activity.mapView.getController().setCenter(info.location);
        activity.refreshStoreMarkers();
        CoverageActivity.showStoreDetail(activity, info);
    }
}
