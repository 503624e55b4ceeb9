package unnamed;

import android.widget.ArrayAdapter;

import com.quarivik.arkactivation.CoverageActivity;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Kind 1: reads the stored outlets off the main thread, groups them by kecamatan into the region
 * markers (centre of the region's outlets, numbered in name order), then on the main thread hands
 * the regions to the kecamatan field and the outlets to the search field and redraws the markers.
 */
public final class SyncTask implements Runnable {
    public final CoverageActivity activity;
    public final int kind;

    public SyncTask(CoverageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) return;
        ArrayList<StoreInfo> outlets = StoreInfo.load(activity.outletDb, null, null);
        // Region name -> {sum of latitudes, sum of longitudes, outlets}
        TreeMap<String, double[]> regions = new TreeMap<>();
        for (StoreInfo info : outlets) {
            double[] sum = regions.get(info.district);
            if (sum == null) regions.put(info.district, sum = new double[3]);
            sum[0] += info.location.getLatitude();
            sum[1] += info.location.getLongitude();
            sum[2]++;
        }
        ArrayList<StoreItem> items = new ArrayList<>();
        for (String label : regions.keySet()) {
            double[] sum = regions.get(label);
            items.add(new StoreItem(sum[0] / sum[2], sum[1] / sum[2], items.size() + 1, label, (int) sum[2]));
        }
        activity.runOnUiThread(() -> show(items, outlets));
    }

    private void show(ArrayList<StoreItem> items, ArrayList<StoreInfo> outlets) {
        if (activity.isDestroyed()) return;
        activity.storeItems.clear();
        activity.storeItems.addAll(items);
        activity.storeCountCache = outlets.size();
        activity.lastSyncTime = System.currentTimeMillis();
        if (activity.acFilterKecamatan != null) {
            activity.acFilterKecamatan.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, items));
            activity.acFilterKecamatan.setOnItemClickListener(new StoreMarkerListener(activity, null));
        }
        if (activity.etSearchStore != null) {
            activity.etSearchStore.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, outlets));
            activity.etSearchStore.setOnItemClickListener(new MarkerClickListener(1, activity));
        }
        activity.refreshStoreMarkers();
    }
}
