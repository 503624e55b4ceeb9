/*
 * Turns a quick-menu tap into an action on the map screen, reading and writing the screen's public
 * fields directly. onClick closes the menu, then branches on kind. The filter kind builds a dialog
 * whose check boxes and status spinner start from the screen's current flags, and only the confirm
 * button writes them back and redraws the markers.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.quarivik.arkactivation.CoverageActivity;

import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;

import java.util.Arrays;

/**
 * The quick menu's entries; each first closes the menu. 0 opens the search card, 1 centres on
 * the user's position, 2 switches the map layer (street, satellite, topographic), 3 opens the
 * filter dialog (colour groups, all regions, outlet status).
 */
public final class MenuClickListener implements View.OnClickListener {
    public static final String[] STATUSES = {"SEMUA", "DAPAT DIPASANG", "TIDAK TERTARIK", "TIDAK ADA RUANG", "KONTRAK KOMPETITOR"};
    /**
     * The index order here must match the on array in showFilter and the checks[0] to checks[4]
     * reads in the confirm handler; reordering one without the others swaps filters.
     */
    public static final String[] GROUPS = {"Terpasang (hijau)", "Tidak sesuai (hitam)", "Sesuai (oranye)", "Lainnya", "Semua wilayah"};

    public final CoverageActivity activity;
    public final View masterMenu;
    public final ImageView qbIcon;
    public final int kind;

    public MenuClickListener(CoverageActivity activity, View masterMenu, ImageView qbIcon, int kind) {
        this.activity = activity;
        this.masterMenu = masterMenu;
        this.qbIcon = qbIcon;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Runs for every kind, so even a kind outside 0 to 3 closes the menu.
        activity.toggleQuickMenu((CardView) masterMenu, qbIcon);
        switch (kind) {
            case 0:
                activity.searchCard.setVisibility(View.VISIBLE);
                activity.searchOpen = true;
                activity.etSearchStore.requestFocus();
                break;
            case 1: {
                // Null until the location overlay has a fix; in that case only a toast shows.
                GeoPoint here = activity.myLocationOverlay.getMyLocation();
                if (here == null) Toast.makeText(activity, "Lokasi belum ditemukan", Toast.LENGTH_SHORT).show();
                else activity.mapView.getController().animateTo(here);
                break;
            }
            case 2: {
                // The layer cycles by comparing source names: MAPNIK goes to USGS_SAT, USGS_SAT to
                // OpenTopo, and OpenTopo or any other source back to MAPNIK, so three taps return
                // to the start.
                String name = activity.mapView.getTileProvider().getTileSource().name();
                activity.mapView.setTileSource(name.equals(TileSourceFactory.MAPNIK.name()) ? TileSourceFactory.USGS_SAT
                        : name.equals(TileSourceFactory.USGS_SAT.name()) ? TileSourceFactory.OpenTopo : TileSourceFactory.MAPNIK);
                break;
            }
            case 3:
                showFilter();
                break;
            default:
                break;
        }
    }

    private void showFilter() {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        boolean[] on = {activity.showGreenMarkers, activity.showBlackMarkers, activity.showOrangeMarkers, activity.showGreyMarkers, activity.showAllRegions};
        CheckBox[] checks = new CheckBox[GROUPS.length];
        for (int i = 0; i < checks.length; i++) {
            checks[i] = new CheckBox(activity);
            checks[i].setText(GROUPS[i]);
            checks[i].setChecked(on[i]);
            box.addView(checks[i]);
        }
        Spinner status = new Spinner(activity);
        status.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, STATUSES));
        // indexOf gives -1 when statusFilter is null or not one of STATUSES, and Math.max turns
        // that into 0, so the spinner starts on SEMUA; TIDAK ADA RUANG, for example, selects index
        // 3.
        status.setSelection(Math.max(0, Arrays.asList(STATUSES).indexOf(activity.statusFilter)));
        box.addView(status);
        // Batal has no listener, so it only dismisses; the screen's flags change only when
        // Terapkan is pressed.
        new AlertDialog.Builder(activity).setTitle("Filter").setView(box).setNegativeButton("Batal", null)
                .setPositiveButton("Terapkan", (dialog, which) -> {
                    activity.showGreenMarkers = checks[0].isChecked();
                    activity.showBlackMarkers = checks[1].isChecked();
                    activity.showOrangeMarkers = checks[2].isChecked();
                    activity.showGreyMarkers = checks[3].isChecked();
                    // True only when all four colour boxes are ticked; clearing any one of them
                    // turns it off.
                    activity.showAllStatuses = checks[0].isChecked() && checks[1].isChecked() && checks[2].isChecked() && checks[3].isChecked();
                    activity.showAllRegions = checks[4].isChecked();
                    // Choosing all regions empties the district field without filtering its
                    // dropdown.
                    if (activity.showAllRegions && activity.acFilterKecamatan != null) activity.acFilterKecamatan.setText("", false);
                    activity.statusFilter = (String) status.getSelectedItem();
                    // Redraws after every field is set, so the markers reflect the whole new
                    // filter.
                    activity.refreshStoreMarkers();
                }).show();
    }
}
