/*
 * Opens the maintenance and monitoring screens with a MERCHANDISER intent and walks region,
 * kecamatan, kelurahan and outlets by tapping rows of rvList and stepping back with btnBackList.
 * Search, titles, donut counts and each outlet's photo, form and map actions are checked along the
 * way. Rows load over the network off the main thread, so settle polls the main looper until
 * pbList stops being visible, and tap settles after every level. shown and tap see only laid-out
 * children through getChildAt, which is why the class asks for a 3000dp tall screen.
 */
package com.quarivik.arkactivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The maintenance and monitoring lists over the backend stand-in's seed outlets. */
@RunWith(RobolectricTestRunner.class)
// Tall enough that every outlet card of a kelurahan is laid out.
@Config(qualifiers = "h3000dp")
public class DrillDownListsTest {
    /**
     * Each test gets a new server with the same seed outlets.
     */
    @Rule
    public final BackendRule server = new BackendRule();

    /** Runs the main looper until the screen's rows have come. */
    private static void settle(Activity activity) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about 10 seconds; it returns as soon as pbList is GONE or
        // INVISIBLE, and after the last round it returns anyway, leaving the assertions to meet an
        // unfinished list.
        View progressBar = activity.findViewById(R.id.pbList);
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (progressBar.getVisibility() != View.VISIBLE) return;
            Thread.sleep(10);
        }
    }

    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        // The session travels in extras here, with the same values the dashboard tests keep in
        // preferences.
        Intent intent = new Intent().putExtra("ROLE", "MERCHANDISER").putExtra("USER_NAME", "budi")
                .putExtra("REAL_NAME", "Budi Santoso").putExtra("REGIONAL", "JAKARTA");
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(activity);
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rvList);
    }

    /** The text of view textId in each shown row. */
    private static List<String> shown(Activity activity, int textId) {
        // Idling first lets a filter or new level posted by the last action reach the laid-out
        // rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list(activity).getChildCount(); i++) {
            // Each shown row must hold a TextView with textId; a row without one fails with a
            // NullPointerException.
            texts.add(((TextView) list(activity).getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Taps the rows at these positions, one level after another. */
    private static void tap(Activity activity, int... positions) throws Exception {
        for (int position : positions) {
            shadowOf(Looper.getMainLooper()).idle();
            // Positions index the rows as currently shown, so they follow any search filter in
            // force.
            list(activity).getChildAt(position).performClick();
            settle(activity);
        }
    }

    private static void back(Activity activity) throws Exception {
        // Each tap goes one level up; at the top level the same button finishes the screen.
        activity.findViewById(R.id.btnBackList).performClick();
        settle(activity);
    }

    @Test
    public void maintenanceDrillsFromRegionToOutletsAndBackUpOneLevelAtATime() throws Exception {
        MaintenanceActivity activity = open(MaintenanceActivity.class);
        // Listed as BANDUNG then JAKARTA, so position 1 below is JAKARTA.
        assertEquals(Arrays.asList("BANDUNG", "JAKARTA"), shown(activity, R.id.tvAreaName));
        tap(activity, 1);
        assertEquals(Arrays.asList("MENTENG", "TANAH ABANG"), shown(activity, R.id.tvAreaName));
        // The title names the area just opened.
        assertEquals("JAKARTA", activity.titleText.getText().toString());
        tap(activity, 0);
        assertEquals(Arrays.asList("CIKINI", "GONDANGDIA"), shown(activity, R.id.tvAreaName));
        tap(activity, 1);
        assertEquals("GONDANGDIA", activity.titleText.getText().toString());
        // Maintenance outlet rows read CODE - NAME, with the name upper-cased.
        assertEquals(Arrays.asList("SFA001 - TOKO MAJU JAYA", "SFA003 - TOKO SINAR ABADI"), shown(activity, R.id.tvMaintOutletName));

        // Each back returns exactly one level: kelurahan, kecamatan, region, and then the screen
        // finishes.
        back(activity);
        assertEquals(Arrays.asList("CIKINI", "GONDANGDIA"), shown(activity, R.id.tvAreaName));
        back(activity);
        assertEquals(Arrays.asList("MENTENG", "TANAH ABANG"), shown(activity, R.id.tvAreaName));
        back(activity);
        assertEquals(Arrays.asList("BANDUNG", "JAKARTA"), shown(activity, R.id.tvAreaName));
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void maintenanceSearchFiltersTheCurrentLevel() throws Exception {
        MaintenanceActivity activity = open(MaintenanceActivity.class);
        // Search ignores case: lower-case "jak" keeps only JAKARTA.
        activity.searchInput.setText("jak");
        assertEquals(Arrays.asList("JAKARTA"), shown(activity, R.id.tvAreaName));
        // Position 0 is JAKARTA in the filtered list.
        tap(activity, 0);
        // A new level starts unfiltered.
        assertEquals(Arrays.asList("MENTENG", "TANAH ABANG"), shown(activity, R.id.tvAreaName));
        // MENTENG, then GONDANGDIA, reaching its two outlets.
        tap(activity, 0, 1);
        activity.searchInput.setText("sinar");
        // "sinar" leaves only SFA003.
        assertEquals(Arrays.asList("SFA003 - TOKO SINAR ABADI"), shown(activity, R.id.tvMaintOutletName));
        // Outlets also match on their THL and brand.
        activity.searchInput.setText("BUDI");
        // Both GONDANGDIA outlets match "BUDI".
        assertEquals(2, shown(activity, R.id.tvMaintOutletName).size());
    }

    @Test
    public void aMaintenanceCardOpensTheMaintenanceFormFilledWithTheOutlet() throws Exception {
        MaintenanceActivity activity = open(MaintenanceActivity.class);
        // The path is JAKARTA, MENTENG, GONDANGDIA; child 1 is SFA003.
        tap(activity, 1, 0, 1);
        list(activity).getChildAt(1).findViewById(R.id.btnMaintEdit).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddMaintenanceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("budi", started.getStringExtra("USER_NAME"));
        // OUTLET_DATA carries the outlet as a JSON string with the KODE_SFA key.
        assertEquals("SFA003", new JSONObject(started.getStringExtra("OUTLET_DATA")).getString("KODE_SFA"));

        AddMaintenanceActivity form = Robolectric.buildActivity(AddMaintenanceActivity.class, started).setup().get();
        assertEquals("SFA003", form.outletIdInput.getText().toString());
        // The form shows the outlet name in mixed case, as the outlet holds it, while the list
        // shows it upper-cased.
        assertEquals("Toko Sinar Abadi", form.outletNameInput.getText().toString());
    }

    @Test
    public void aMaintenanceCardShowsItsPhotosFromTheTappedOneAndOpensTheMap() throws Exception {
        MaintenanceActivity activity = open(MaintenanceActivity.class);
        tap(activity, 1, 0, 1);
        View card = list(activity).getChildAt(1);
        // Tapping the after photo opens a zoom dialog whose pager holds 2 photos and starts at
        // index 1, the one tapped.
        card.findViewById(R.id.ivMaintAfter).performClick();
        ViewPager2 pager = ShadowDialog.getLatestDialog().findViewById(R.id.viewPagerZoom);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        card.findViewById(R.id.btnMaintMap).performClick();
        // The map button starts a geo: URI with the coordinates to four decimals, repeated as the
        // q query.
        assertEquals("geo:-6.1860,106.8320?q=-6.1860,106.8320", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void monitoringShowsEachAreaWithItsCountsAndDonutsThenDrillsToOutletsAndBack() throws Exception {
        MonitoringActivity activity = open(MonitoringActivity.class);
        // Monitoring labels carry a level prefix: REG, then KEC, then KEL.
        assertEquals(Arrays.asList("REG: BANDUNG", "REG: JAKARTA"), shown(activity, R.id.tvKecamatanName));
        tap(activity, 1);
        assertEquals(Arrays.asList("KEC: MENTENG", "KEC: TANAH ABANG"), shown(activity, R.id.tvKecamatanName));
        // Menteng: 4 outlets, 2 audited, 1 matching and 1 not.
        View menteng = list(activity).getChildAt(0);
        assertEquals("4", ((TextView) menteng.findViewById(R.id.tvDonutTotal)).getText().toString());
        assertEquals("2", ((TextView) menteng.findViewById(R.id.tvDonutProgress)).getText().toString());
        // The orange bar has the outlet total as its max and the audited count as its progress;
        // the black bar holds 1.
        ProgressBar orange = menteng.findViewById(R.id.pbDonutOrange);
        assertEquals(2, orange.getProgress());
        assertEquals(4, orange.getMax());
        assertEquals(1, ((ProgressBar) menteng.findViewById(R.id.pbDonutBlack)).getProgress());

        tap(activity, 0);
        assertEquals(Arrays.asList("KEL: CIKINI", "KEL: GONDANGDIA"), shown(activity, R.id.tvKecamatanName));
        tap(activity, 1);
        // Monitoring outlet rows read NAME - CODE, the reverse of the maintenance rows.
        assertEquals(Arrays.asList("TOKO MAJU JAYA - SFA001", "TOKO SINAR ABADI - SFA003"), shown(activity, R.id.tvMonitoringShopName));

        back(activity);
        assertEquals(Arrays.asList("KEL: CIKINI", "KEL: GONDANGDIA"), shown(activity, R.id.tvKecamatanName));
        // Two more backs pass the kecamatan level unchecked and reach the regions.
        back(activity);
        back(activity);
        assertEquals(Arrays.asList("REG: BANDUNG", "REG: JAKARTA"), shown(activity, R.id.tvKecamatanName));
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void monitoringSearchFiltersAreasByNameAndOutletsByCodeNameOrAddress() throws Exception {
        MonitoringActivity activity = open(MonitoringActivity.class);
        tap(activity, 1);
        // Lower-case "tanah" keeps only TANAH ABANG.
        activity.searchInput.setText("tanah");
        assertEquals(Arrays.asList("KEC: TANAH ABANG"), shown(activity, R.id.tvKecamatanName));
        // Cleared before tapping because tap positions follow the filtered rows; with the filter
        // still set, position 0 would be TANAH ABANG.
        activity.searchInput.setText("");
        tap(activity, 0, 1);
        // Neither the code nor the name of SFA003 holds "srikaya", so it is found by its address.
        activity.searchInput.setText("srikaya");
        assertEquals(Arrays.asList("TOKO SINAR ABADI - SFA003"), shown(activity, R.id.tvMonitoringShopName));
        // Lower-case "sfa001" matches the outlet code.
        activity.searchInput.setText("sfa001");
        assertEquals(Arrays.asList("TOKO MAJU JAYA - SFA001"), shown(activity, R.id.tvMonitoringShopName));
    }

    @Test
    public void aMonitoringRowOpensItsPhotosAndMap() throws Exception {
        MonitoringActivity activity = open(MonitoringActivity.class);
        tap(activity, 1, 0, 1);
        View row = list(activity).getChildAt(1);
        row.findViewById(R.id.ivMonitoringPhotoAfter).performClick();
        // The after photo opens as a view intent on the server's base URL plus
        // uploads/foto_sesudah/SES_ and the outlet code.
        assertEquals(server.backend.url() + "uploads/foto_sesudah/SES_SFA003.jpg", shadowOf(activity).getNextStartedActivity().getDataString());
        row.findViewById(R.id.tvMonitoringLatLong).performClick();
        // Tapping the coordinates text starts the same geo: URI as the maintenance map button.
        assertEquals("geo:-6.1860,106.8320?q=-6.1860,106.8320", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
