/*
 * Exercises the coverage map screen under Robolectric. Outlets are written straight into the local
 * database or, when it is empty, fetched from the backend the rule starts, and the screen groups
 * them into one marker per kecamatan. Tests tap those markers to load per-outlet pins coloured by
 * status, then open the detail card and its edit and navigation intents. They also search by name,
 * narrow pins with the filter dialog, check the sync badge and lifecycle, and toggle the fake-GPS
 * overlay with simulated fixes. The screen loads in the background, so each step waits through
 * await() before asserting.
 */
package com.quarivik.arkactivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.config.Configuration;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DbHelper;
import unnamed.StoreInfo;

@RunWith(RobolectricTestRunner.class)
public class CoverageActivityTest {
    @Rule
    public final BackendRule server = new BackendRule();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The role is stored lower-case with a trailing space, and the edit intent later expects
        // MERCHANDISER, so the screen trims and upper-cases it. REAL_NAME feeds the greeting and
        // NAME feeds the USER_NAME extra.
        app.getSharedPreferences("ARK_SESSION", Context.MODE_PRIVATE).edit().putString("NAME", "budi")
                .putString("REAL_NAME", "Budi Santoso").putString("ROLE", "merchandiser ").putString("REGIONAL", "JAKARTA")
                .putString("JWT_TOKEN", server.backend.signIn("budi")).commit();
    }

    private void outlet(String id, String name, String kecamatan, double lat, double lon, String blister, String match) throws Exception {
        ContentValues cv = new ContentValues();
        cv.put("outlet_id", id);
        // status is empty for every row, so the two Menteng pins differ only in kondisi_blister
        // and MONITORING_ONLINE.
        cv.put("status", "");
        cv.put("kondisi_blister", blister);
        cv.put("lat", lat);
        cv.put("lon", lon);
        cv.put("json_payload", new JSONObject().put("KODE_SFA", id).put("NAMA_OUTLET", name).put("BRAND", "ARK")
                .put("KECAMATAN", kecamatan).put("MONITORING_ONLINE", match).toString());
        // try-with-resources closes the helper after the insert.
        try (DbHelper db = new DbHelper(app)) {
            db.getWritableDatabase().insert("outlets", null, cv);
        }
    }

    /** Runs the main looper until the background loads have shown what they read. */
    private static void await(BooleanSupplier done) throws Exception {
        // Runs up to 500 rounds of looper idle plus a 20 ms sleep, about ten seconds. A last idle
        // runs anything posted after the final check, and the assert fails the test if the
        // condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private static List<Marker> markers(List<Overlay> items) {
        List<Marker> list = new ArrayList<>();
        // Every overlay in the list is cast to Marker, so any other overlay type would throw
        // ClassCastException.
        for (Overlay o : items) list.add((Marker) o);
        return list;
    }

    /** A tap on the marker where the map draws it. */
    private static void tap(CoverageActivity act, Marker marker) {
        // Drawing once into an offscreen bitmap of the map's size lets the projection reflect the
        // laid-out map before toPixels is called.
        act.mapView.draw(new Canvas(Bitmap.createBitmap(act.mapView.getWidth(), act.mapView.getHeight(), Bitmap.Config.ARGB_8888)));
        Point p = act.mapView.getProjection().toPixels(marker.getPosition(), null);
        // The ACTION_UP lands 5 px above the projected point, on the icon drawn above its anchor,
        // and the marker must report the tap as handled.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.x, p.y - 5, 0);
        assertTrue(marker.onSingleTapConfirmed(up, act.mapView));
    }

    private ActivityController<CoverageActivity> openWithTwoRegions() throws Exception {
        // Three outlets in two kecamatan: SFA001 and SFA002 in Menteng and SFA003 in Kebayoran
        // Baru, so the wait ends once both region markers are shown.
        outlet("SFA001", "Toko Maju Jaya", "Menteng", -6.1900, 106.8390, "MASIH TERPASANG", "");
        outlet("SFA002", "Warung Bu Tini", "Menteng", -6.1920, 106.8420, "", "TIDAK SESUAI");
        outlet("SFA003", "Toko Kebayoran", "Kebayoran Baru", -6.2440, 106.8000, "", "SESUAI");
        ActivityController<CoverageActivity> controller = Robolectric.buildActivity(CoverageActivity.class).setup();
        CoverageActivity act = controller.get();
        await(() -> act.storeMarkerGroup.items.size() == 2);
        return controller;
    }

    @Test
    public void opensWithGreetingAndOneMarkerPerRegionOfTheStoredOutlets() throws Exception {
        CoverageActivity act = openWithTwoRegions().get();
        assertEquals("Halo, Budi Santoso", act.tvHaloPeta.getText().toString());
        // The settings the screen makes reach osmdroid, and load() stored its paths.
        assertEquals(8, Configuration.getInstance().getTileDownloadThreads());
        assertEquals(app.getPackageName(), Configuration.getInstance().getUserAgentValue());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).contains("osmdroid.basePath"));
        assertEquals(2, act.storeItems.size());
        // Kebayoran Baru comes first and Menteng second. The Menteng item counts two outlets and
        // sits at their mean latitude, (-6.1900 + -6.1920) / 2 = -6.191.
        assertEquals("Kebayoran Baru", act.storeItems.get(0).label);
        assertEquals(2, act.storeItems.get(1).count);
        assertEquals(-6.191, act.storeItems.get(1).latitude, 1e-9);
    }

    @Test
    public void firstStartDownloadsTheOutletsThenShowsThem() throws Exception {
        CoverageActivity act = Robolectric.buildActivity(CoverageActivity.class).setup().get();
        // With an empty local table the screen fetches the backend's seeded rows, so the expected
        // marker count is the number of distinct KECAMATAN values among them.
        long regions = server.backend.outletRows().stream().map(row -> row.get("KECAMATAN").getAsString()).distinct().count();
        await(() -> act.storeMarkerGroup.items.size() == regions);
        // The locally loaded outlet count must match the backend's row count.
        assertEquals(server.backend.outletRows().size(), StoreInfo.load(act.outletDb, null, null).size());
        assertEquals("Coblong", act.storeItems.get(0).label);
    }

    @Test
    public void tappingARegionShowsItsPinsColouredByStatusAndTheCardOpensTheForms() throws Exception {
        CoverageActivity act = openWithTwoRegions().get();
        // Index 1 is Menteng, given the order checked in the first test.
        Marker menteng = markers(act.storeMarkerGroup.items).get(1);
        tap(act, menteng);
        await(() -> act.pinOverlay.items.size() == 2);
        assertEquals("Menteng", act.acFilterKecamatan.getText().toString());
        // Opening a region replaces the region markers with that region's outlet pins and writes
        // its name into the kecamatan filter.
        assertTrue(act.storeMarkerGroup.items.isEmpty());
        Marker installed = null, mismatched = null;
        for (Marker m : markers(act.pinOverlay.items)) {
            if (((StoreInfo) m.getRelatedObject()).id.equals("SFA001")) installed = m;
            else mismatched = m;
        }
        // SFA001, with MASIH TERPASANG, gets the green icon and SFA002, marked TIDAK SESUAI, gets
        // the black one, both compared by identity with the screen's icon fields.
        assertSame(act.greenMarkerIcon, installed.getIcon());
        assertSame(act.blackMarkerIcon, mismatched.getIcon());

        tap(act, installed);
        assertEquals(View.VISIBLE, act.detailCard.getVisibility());
        assertEquals("Toko Maju Jaya", act.tvDetailNama.getText().toString());
        assertEquals("ARK", act.tvDetailBrand.getText().toString());
        assertEquals("Menteng", act.tvDetailKecamatan.getText().toString());
        act.btnEditToko.performClick();
        Intent edit = shadowOf(act).getNextStartedActivity();
        assertEquals(EditOutletActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("SFA001", new JSONObject(edit.getStringExtra("OUTLET_DATA")).getString("KODE_SFA"));
        assertEquals("budi", edit.getStringExtra("USER_NAME"));
        // USER_NAME comes from the NAME preference, and ROLE is the trimmed, upper-cased stored
        // role.
        assertEquals("MERCHANDISER", edit.getStringExtra("ROLE"));
        act.btnNavigasi.performClick();
        Intent nav = shadowOf(act).getNextStartedActivity();
        // The geo URI repeats the outlet coordinates as both point and query, printed as -6.19 and
        // 106.839 without trailing zeros, and the intent is bound to the maps app package.
        assertEquals("geo:-6.19,106.839?q=-6.19,106.839", nav.getData().toString());
        assertEquals("com.google.android.apps.maps", nav.getPackage());
    }

    @Test
    public void searchFindsAnOutletByName() throws Exception {
        CoverageActivity act = openWithTwoRegions().get();
        act.findViewById(R.id.btnSearchStore).performClick();
        assertEquals(View.VISIBLE, act.searchCard.getVisibility());
        // Lower-case tini matches Warung Bu Tini, so the match ignores case, and the wait covers
        // adapter filtering that runs off the UI thread.
        act.etSearchStore.setText("tini");
        await(() -> act.etSearchStore.getAdapter().getCount() == 1);
        act.etSearchStore.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // The user picks the one suggestion (as the keyboard commits a completion).
        act.etSearchStore.onCommitCompletion(new CompletionInfo(0, 0, null));
        shadowOf(Looper.getMainLooper()).idle();
        // Picking the suggestion fills the detail card, selects its kecamatan in the filter and
        // then loads that region's pins.
        assertEquals("Warung Bu Tini", act.tvDetailNama.getText().toString());
        assertEquals("Menteng", act.acFilterKecamatan.getText().toString());
        await(() -> !act.pinOverlay.items.isEmpty());
    }

    @Test
    public void filterDialogHidesTheUncheckedStatuses() throws Exception {
        CoverageActivity act = openWithTwoRegions().get();
        tap(act, markers(act.storeMarkerGroup.items).get(1));
        await(() -> act.pinOverlay.items.size() == 2);
        act.findViewById(R.id.btnFilters).performClick();
        // The filter dialog is taken as the latest dialog shown, and its Tidak sesuai (hitam)
        // checkbox is unchecked before confirming.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, "Tidak sesuai (hitam)", View.FIND_VIEWS_WITH_TEXT);
        ((CheckBox) found.get(0)).setChecked(false);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After confirming, only the installed SFA001 pin remains.
        await(() -> act.pinOverlay.items.size() == 1);
        assertEquals("SFA001", ((StoreInfo) ((Marker) act.pinOverlay.items.get(0)).getRelatedObject()).id);
    }

    @Test
    public void syncBadgeFollowsTheQueueAndTheScreenPausesResumesAndCloses() throws Exception {
        Robolectric.buildService(SyncService.class).create();
        new DbHelper(app).saveRecord("budi", "absen", "{}");
        new DbHelper(app).saveRecord("budi", "absen", "{}");
        ActivityController<CoverageActivity> controller = openWithTwoRegions();
        CoverageActivity act = controller.get();
        // The two queued absen records show as a visible badge reading 2.
        assertEquals("2", act.tvSyncBadge.getText().toString());
        assertEquals(View.VISIBLE, act.tvSyncBadge.getVisibility());
        // Drives pause, resume, pause, stop and destroy in turn, and the test passes only if none
        // of these callbacks throws.
        controller.pause().resume().pause().stop().destroy();
    }

    @Test
    public void fakeGpsOverlayShowsOnAMockFixAndHidesOnTheNextRealOne() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CoverageActivity act = openWithTwoRegions().get();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location mock = new Location(LocationManager.GPS_PROVIDER);
        mock.setLatitude(-6.2);
        mock.setLongitude(106.8);
        mock.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        mock.setTime(System.currentTimeMillis());
        mock.setMock(true);
        // A fix flagged as mock makes the overlay visible once the main looper delivers it.
        shadowOf(manager).simulateLocation(mock);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, act.layoutFakeGPSOverlay.getVisibility());
        Location real = new Location(mock);
        real.setMock(false);
        // The copy is unflagged and stamped 5 s later in elapsed realtime, so it is a newer real
        // fix, and receiving it hides the overlay again.
        real.setElapsedRealtimeNanos(mock.getElapsedRealtimeNanos() + TimeUnit.SECONDS.toNanos(5));
        shadowOf(manager).simulateLocation(real);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, act.layoutFakeGPSOverlay.getVisibility());
    }
}
