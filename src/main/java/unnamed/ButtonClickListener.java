/*
 * Handles clicks on the coverage map screen's buttons, with one listener instance per button. The
 * kind given at construction picks the action, which works directly on the activity's public
 * fields.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.quarivik.arkactivation.CoverageActivity;
import com.quarivik.arkactivation.SyncService;

import org.osmdroid.util.GeoPoint;

/**
 * The map screen's own buttons: 0 closes the search card, 1 the detail card, 2 starts an upload
 * of the queue, 3 (the greeting) goes back to the overview of all regions, 4 leaves the screen.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final CoverageActivity activity;
    public final int kind;

    public ButtonClickListener(CoverageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.searchCard.setVisibility(View.GONE);
                activity.searchOpen = false;
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            case 1:
                activity.detailCard.setVisibility(View.GONE);
                activity.selectedMarker = null;
                break;
            case 2:
                activity.startService(new Intent(activity, SyncService.class));
                // After starting the service, the status is given the number of rows now in the
                // sync_queue table, with true as the second argument.
                activity.updateSyncStatus((int) DatabaseUtils.queryNumEntries(activity.outletDb.getReadableDatabase(), "sync_queue"), true);
                break;
            case 3:
                // The flag is set before refreshStoreMarkers runs, so the refresh sees it. The
                // filter text is cleared with filtering off, so no suggestion list opens.
                activity.showAllRegions = true;
                if (activity.acFilterKecamatan != null) activity.acFilterKecamatan.setText("", false);
                activity.mapView.getController().setZoom(12.0);
                activity.mapView.getController().setCenter(new GeoPoint(-6.2, 106.816666));
                activity.refreshStoreMarkers();
                break;
            case 4:
                activity.finish();
                break;
            // Any other kind does nothing.
            default:
                break;
        }
    }
}
