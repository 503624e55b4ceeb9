/*
 * Robolectric tests of the attendance screen. Each test drives AddAbsenActivity through simulated
 * GPS fixes, a faked camera result and a stubbed face detector. It then checks the screen's text,
 * the absen_logs table and the sync_queue table. Time-of-day rules are pinned by moving the
 * default time zone, not the clock. Helpers seed and read rows through DbHelper directly, keyed by
 * the same Indonesian date string the screen stores.
 */
package com.quarivik.arkactivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;

import java.io.File;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DbHelper;

@RunWith(RobolectricTestRunner.class)
public class AddAbsenActivityTest {
    /**
     * The zone and detector model are captured on construction so tearDown can restore whatever a
     * test replaced.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();
    private final FaceDetection.Model model = FaceDetection.model;

    @Before
    public void setUp() throws Exception {
        FormScreens.prepare();
        // Automatic time is on by default, so only the test that turns it off hits the
        // invalid-time dialog.
        Settings.Global.putInt(app.getContentResolver(), "auto_time", 1);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        FaceDetection.model = model;
    }

    /** Pins the local clock to hh:mm now, by choosing the default time zone (app code reads the wall clock). */
    private static void atLocal(int hour, int minute) {
        // Minutes since UTC midnight, in the range 0 to 1439.
        long utcMinutes = System.currentTimeMillis() / 60000 % 1440;
        // The offset is the wanted local minute minus the UTC minute, wrapped into -720 to 719.
        // For example, for 08:14 (494) with UTC at 23:00 (1380), 494 - 1380 + 720 = -166, floorMod
        // gives 1274, and minus 720 gives 554, so the zone is GMT+09:14.
        long offset = Math.floorMod(hour * 60 + minute - utcMinutes + 720, 1440) - 720;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%s%02d:%02d",
                offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }

    private AddAbsenActivity open(String role) {
        Intent intent = new Intent(app, AddAbsenActivity.class).putExtra("USER_NAME", "budi")
                .putExtra("REAL_NAME", "Budi Santoso").putExtra("ROLE", role).putExtra("REGIONAL", "jabar");
        return Robolectric.buildActivity(AddAbsenActivity.class, intent).setup().get();
    }

    /** One GPS fix, 5 s (the request interval) after the last; FormScreens.fix makes no mock fix. */
    private void fix(double lat, double lon, boolean mock) {
        // Advancing the main looper's clock by 5 s comes first, so the new fix is stamped later
        // than the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(lat);
        loc.setLongitude(lon);
        // Both the wall time and the elapsed-realtime stamp are the current clock values, so the
        // fix reads as just taken by either measure.
        loc.setTime(System.currentTimeMillis());
        loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        loc.setMock(mock);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(loc);
        // Idling delivers the location callback queued on the main looper before the test reads
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a photo, "takes" a 2000x1500 selfie where the camera is told to write it and lets the detector report the given smiles (one face each). */
    private File selfie(AddAbsenActivity act, View photo, Float... smiles) throws Exception {
        List<Face> faces = new ArrayList<>();
        for (Float smile : smiles) faces.add(new Face(smile));
        // The stub ignores the bitmap and returns the prepared faces; tearDown puts the real model
        // back.
        FaceDetection.model = (bitmap, options) -> faces;
        photo.performClick();
        Intent camera = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // The JPEG is written to the URI the activity itself put in EXTRA_OUTPUT, so the screen
        // finds it where it expects the camera to write.
        try (OutputStream out = app.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Result code -1 is RESULT_OK.
        shadowOf(act).receiveResult(camera, -1, null);
        shadowOf(Looper.getMainLooper()).idle();
        return act.photoFile;
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown or the latest one has been dismissed, so tests can assert
        // that nothing is open.
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private String today() {
        // Rows written by checkedIn and looked up by todaysRow use this pattern; the app's own
        // rows must match it for todaysRow to find them.
        return new SimpleDateFormat("EEEE, dd-MM-yyyy", new Locale("id", "ID")).format(new Date());
    }

    private void checkedIn(String jamKeluar) {
        ContentValues row = new ContentValues();
        row.put("absen_id", "ABS_ARK_0042");
        row.put("user_name", "budi");
        row.put("hari_tanggal", today());
        row.put("jam_masuk", "07:55:00");
        row.put("kedisiplinan", "Rajin");
        // A null jam_keluar leaves the day open, so the screen offers check-out.
        row.put("jam_keluar", jamKeluar);
        new DbHelper(app).getWritableDatabase().insert("absen_logs", null, row);
    }

    /** A column of today's row, or null when there is no row. */
    private String todaysRow(String column) {
        try (Cursor c = new DbHelper(app).getReadableDatabase().rawQuery(
                "SELECT * FROM absen_logs WHERE user_name=? AND hari_tanggal=?", new String[]{"budi", today()})) {
            return c.moveToFirst() ? c.getString(c.getColumnIndexOrThrow(column)) : null;
        }
    }

    /** The last record queued for upload, which must be an attendance record. */
    private JSONObject queued() throws Exception {
        try (Cursor c = new DbHelper(app).getReadableDatabase().rawQuery("SELECT type, payload FROM sync_queue", null)) {
            // Reads the cursor's last row; the assertion fails if the queue is empty.
            assertTrue(c.moveToLast());
            assertEquals("absen", c.getString(0));
            return new JSONObject(c.getString(1));
        }
    }

    @Test
    public void aRealFixShowsCoordinatesAndAMockFixBlocksSubmit() {
        AddAbsenActivity act = open("MERCHANDISER");
        fix(-6.2, 106.816666, false);
        // Coordinates show with five decimals, so 106.816666 shows as 106.81667.
        assertEquals("GPS: -6.20000, 106.81667", act.latLongText.getText().toString());
        assertTrue(act.submitButton.isEnabled());

        fix(-6.2, 106.816666, true);
        assertEquals("!!! DETEKSI FAKE GPS !!!", act.latLongText.getText().toString());
        assertFalse(act.submitButton.isEnabled());

        // The selfie camera pauses the screen; fixes still come in once it is back.
        ActivityController<AddAbsenActivity> screen = Robolectric.buildActivity(AddAbsenActivity.class, act.getIntent()).setup();
        screen.pause().resume();
        fix(-6.3, 106.9, false);
        assertEquals("GPS: -6.30000, 106.90000", screen.get().latLongText.getText().toString());
    }

    /** Real decoding (NATIVE graphics): the selfie is stamped and kept at 1280 px wide. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void checkInWithASmilingSelfieStoresTodaysRowAndQueuesIt() throws Exception {
        // 08:14 is one minute before the 08:15 edge, hence the status asserted below is Tepat
        // Waktu.
        atLocal(8, 14);
        // Earlier check-ins of another user hold every id but ABS_ARK_0000 to ABS_ARK_0009.
        SQLiteDatabase db = new DbHelper(app).getWritableDatabase();
        // One transaction keeps the 9,990 inserts fast; the loop leaves ids 0000 to 0009 free for
        // the id asserted further down.
        db.beginTransaction();
        for (int i = 10; i < 10000; i++) {
            db.execSQL("INSERT INTO absen_logs (absen_id, user_name, hari_tanggal) VALUES (?, 'sari', 'Senin, 01-01-2024')",
                    new Object[]{String.format(Locale.US, "ABS_ARK_%04d", i)});
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        AddAbsenActivity act = open("MERCHANDISER");
        assertEquals("SUBMIT MASUK", act.submitButton.getText().toString());
        fix(-6.2, 106.8, false);
        File photo = selfie(act, act.checkInPhoto, 0.8f);
        assertEquals(photo.getAbsolutePath(), act.checkInPhotoPath);
        // The 2000 px wide camera image comes back scaled to 1280 px wide.
        assertEquals(1280, BitmapFactory.decodeFile(photo.getAbsolutePath()).getWidth());
        act.submitButton.performClick();

        // Only the hour and tens of minutes are checked, so a minute passing mid-test does not
        // fail it.
        assertTrue(act.checkInTimeText.getText().toString().startsWith("08:1"));
        assertEquals("Status: Tepat Waktu", act.statusText.getText().toString());
        assertEquals(photo.getAbsolutePath(), todaysRow("foto_masuk"));
        assertEquals("-6.20000, 106.80000", todaysRow("latlong"));
        assertTrue(todaysRow("absen_id").matches("ABS_ARK_000\\d"));
        JSONObject record = queued();
        assertEquals("MASUK", record.getString("type"));
        assertEquals("Budi Santoso", record.getString("user_name"));
        // Submitting also starts the sync service, and the screen then closes itself.
        assertEquals(SyncService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void disciplineFollowsTheCheckInClock() throws Exception {
        // One minute inside each edge (08:00 and 08:15), so a minute passing during the test changes nothing.
        int[][] times = {{7, 59}, {8, 16}};
        String[] expected = {"Rajin", "Kesiangan"};
        for (int i = 0; i < times.length; i++) {
            // Each round starts from an empty table, so every submit is a fresh check-in rather
            // than a check-out.
            new DbHelper(app).getWritableDatabase().delete("absen_logs", null, null);
            atLocal(times[i][0], times[i][1]);
            AddAbsenActivity act = open("MERCHANDISER");
            fix(-6.2, 106.8, false);
            selfie(act, act.checkInPhoto, 0.8f);
            act.submitButton.performClick();
            assertEquals("Status: " + expected[i], act.statusText.getText().toString());
        }
    }

    @Test
    public void checkOutTheSameDayFillsJamKeluarAndHidesSubmit() throws Exception {
        atLocal(17, 40);
        // An open row for today makes the screen offer check-out, hence the SUBMIT PULANG label.
        checkedIn(null);
        AddAbsenActivity act = open("MERCHANDISER");
        assertEquals("SUBMIT PULANG", act.submitButton.getText().toString());
        fix(-6.2, 106.8, false);
        // A 0.5 smile is enough to keep the photo.
        File photo = selfie(act, act.checkOutPhoto, 0.5f);
        act.submitButton.performClick();

        assertTrue(act.checkOutTimeText.getText().toString().startsWith("17:4"));
        assertEquals(View.GONE, act.submitButton.getVisibility());
        assertEquals(photo.getAbsolutePath(), todaysRow("foto_keluar"));
        JSONObject record = queued();
        assertEquals("KELUAR", record.getString("type"));
        // The check-out record carries the morning's stored jam_masuk and kedisiplinan.
        assertEquals("07:55:00", record.getString("jam_masuk"));
        assertEquals("Rajin", record.getString("kedisiplinan"));
    }

    @Test
    public void aLowSmileIsRefusedAndDeletedWhileAnOwnerPasses() throws Exception {
        AddAbsenActivity act = open("MERCHANDISER");
        fix(-6.2, 106.8, false);
        // A 0.05 smile is refused, and the file is deleted rather than kept for the row.
        File photo = selfie(act, act.checkInPhoto, 0.05f);
        assertEquals("Kurang Senyum", dialogTitle());
        assertFalse(photo.exists());
        assertNull(act.checkInPhotoPath);
        // Two faces, even smiling ones, are refused with the no-face title.
        selfie(act, act.checkInPhoto, 0.9f, 0.9f);
        assertEquals("Wajah Tidak Terdeteksi", dialogTitle());
        assertNull(act.checkInPhotoPath);

        AddAbsenActivity owner = open("OWNER");
        fix(-6.2, 106.8, false);
        // For the OWNER role, a single face whose smile value is null is kept, and the file stays
        // on disk.
        photo = selfie(owner, owner.checkInPhoto, (Float) null);
        assertEquals(photo.getAbsolutePath(), owner.checkInPhotoPath);
        assertTrue(photo.exists());
    }

    @Test
    public void noFixYetAsksToWaitForGps() {
        AddAbsenActivity act = open("MERCHANDISER");
        // Without any fix, tapping the photo only shows a toast, and no camera is started.
        act.checkInPhoto.performClick();
        assertEquals("Menunggu GPS...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivityForResult());
    }

    @Test
    public void automaticTimeOffIsRefusedAndOpensTheDateSettings() {
        Settings.Global.putInt(app.getContentResolver(), "auto_time", 0);
        AddAbsenActivity act = open("MERCHANDISER");
        fix(-6.2, 106.8, false);
        act.checkInPhoto.performClick();
        assertEquals("Waktu Tidak Valid", dialogTitle());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(act).getNextStartedActivity().getAction());
    }

    @Test
    public void theResetDialogDeletesTodaysRow() {
        checkedIn(null);
        AddAbsenActivity act = open("MERCHANDISER");
        // Four taps on the header open nothing; the fifth opens the reset dialog.
        for (int i = 0; i < 4; i++) act.headerText.performClick();
        assertNull(dialogTitle());
        act.headerText.performClick();
        assertEquals("Reset Absen", dialogTitle());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(todaysRow("absen_id"));
        // After the reset, the screen offers check-in again.
        assertEquals("SUBMIT MASUK", act.submitButton.getText().toString());
    }

    @Test
    public void openingTheScreenSetsThe1730Reminder() {
        // At noon the reminder must land at 17:30 the same day.
        atLocal(12, 0);
        open("MERCHANDISER");
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().triggerAtTime);
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(17, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
    }

    @Test
    public void theReminderNotifiesOnlyWithoutCheckOutAndItsActionsWork() throws Exception {
        atLocal(17, 35);
        // commit writes synchronously, so the receiver reads the session right away.
        app.getSharedPreferences("ARK_SESSION", 0).edit().putString("NAME", "budi").putString("REAL_NAME", "Budi Santoso")
                .putString("ROLE", "MERCHANDISER").putString("REGIONAL", "jabar").commit();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        checkedIn(null);
        new AbsenReminderReceiver().onReceive(app, new Intent(app, AbsenReminderReceiver.class));
        Notification n = shadowOf(nm).getNotification(99);
        assertEquals("ABSEN PULANG", n.actions[0].title.toString());

        // The first action opens the screen for the session's user and clears notification 99.
        n.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("budi", started.getStringExtra("USER_NAME"));
        assertNull(shadowOf(nm).getNotification(99));
        AddAbsenActivity act = Robolectric.buildActivity(AddAbsenActivity.class, started).setup().get();
        assertEquals("SUBMIT PULANG", act.submitButton.getText().toString());

        long before = System.currentTimeMillis();
        n.actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        long next = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().triggerAtTime;
        // The second action reschedules an hour later; the bounds allow for the time spent between
        // the two clock reads.
        assertTrue(next >= before + 3600000 && next <= System.currentTimeMillis() + 3600000);

        new DbHelper(app).getWritableDatabase().execSQL("UPDATE absen_logs SET jam_keluar = '17:45:00'");
        // Clears any notification left over, so the final null check reflects only the second
        // onReceive.
        nm.cancelAll();
        new AbsenReminderReceiver().onReceive(app, new Intent(app, AbsenReminderReceiver.class));
        // Once jam_keluar is filled, the receiver posts nothing.
        assertNull(shadowOf(nm).getNotification(99));
    }
}
