package unnamed;

import android.os.Handler;

import com.quarivik.arkactivation.CoverageActivity;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.overlay.Marker;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Kind 3: the pins of one region for the visible bounds. The filters are read when the task is
 * made (on the main thread): the region in the kecamatan field, the status filter and the four
 * colour groups. The outlets are read off the main thread; the pins, reused by outlet id, are
 * styled and shown on the controller's handler.
 */
public final class BackgroundTask implements Runnable {
    public final CoverageMapController controller;
    public final BoundingBox bounds;
    public final int kind;
    public final String region, statusFilter;
    public final boolean[] showGroup;

    public BackgroundTask(CoverageMapController controller, BoundingBox bounds, int kind) {
        this.controller = controller;
        this.bounds = bounds;
        this.kind = kind;
        CoverageActivity activity = (CoverageActivity) controller.activity;
        region = activity.acFilterKecamatan == null ? "" : activity.acFilterKecamatan.getText().toString().trim();
        statusFilter = activity.statusFilter;
        showGroup = new boolean[]{activity.showGreenMarkers, activity.showBlackMarkers, activity.showOrangeMarkers, activity.showGreyMarkers};
    }

    @Override
    public void run() {
        if (kind != 3) return;
        CoverageActivity activity = (CoverageActivity) controller.activity;
        String where = "lat BETWEEN ? AND ? AND lon BETWEEN ? AND ?";
        ArrayList<String> args = new ArrayList<>();
        args.add(String.valueOf(bounds.getLatSouth()));
        args.add(String.valueOf(bounds.getLatNorth()));
        args.add(String.valueOf(bounds.getLonWest()));
        args.add(String.valueOf(bounds.getLonEast()));
        if (!statusFilter.equals("SEMUA")) {
            where += " AND UPPER(TRIM(IFNULL(status, ''))) = ?";
            args.add(statusFilter);
        }
        ArrayList<StoreInfo> shown = new ArrayList<>();
        for (StoreInfo info : StoreInfo.load(activity.outletDb, where, args.toArray(new String[0]))) {
            if ((region.isEmpty() || info.district.equalsIgnoreCase(region)) && showGroup[info.group()]) shown.add(info);
        }
        ((Handler) controller.handler).post(() -> {
            if (activity.isDestroyed()) return;
            @SuppressWarnings("unchecked")
            HashMap<String, Marker> cache = (HashMap<String, Marker>) controller.cache;
            activity.pinOverlay.items.clear();
            for (StoreInfo info : shown) {
                Marker marker = cache.get(info.id);
                if (marker == null) cache.put(info.id, marker = new Marker(activity.mapView));
                CoverageMapController.applyStyle(controller, marker, info);
                activity.pinOverlay.add(marker);
            }
            activity.mapView.invalidate();
        });
    }
}
