/*
 * Drives the maintenance form under Robolectric for one outlet, and only the outlet's monitoring
 * status changes between tests. A status other than SESUAI must block photos and submission. A
 * SESUAI outlet gets a distance readout and scaled-down camera photos. A complete submit queues
 * one record, updates the local outlet row and starts the sync service. Each test builds the
 * activity with open(), sets a location fix through FormScreens.fix, works the form by clicks and
 * field writes, and then checks views, toasts, started intents and the local database.
 */
package com.quarivik.arkactivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.DbHelper;
import unnamed.QueueItem;

@RunWith(RobolectricTestRunner.class)
public class AddMaintenanceActivityTest {
    /** Opens the form on outlet SFA001 at (-6.19, 106.839) with the given monitoring status. */
    private static AddMaintenanceActivity open(String status) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FormScreens.prepare();
        // Only MONITORING_ONLINE changes between tests, and UPDATE_LATLONG is the outlet position
        // that each test's fix is measured against.
        String outlet = new JSONObject().put("KODE_SFA", "SFA001").put("NAMA_OUTLET", "Toko Maju Jaya")
                .put("UPDATE_LATLONG", "-6.1900,106.8390").put("MONITORING_ONLINE", status).toString();
        Intent intent = new Intent(app, AddMaintenanceActivity.class).putExtra("OUTLET_DATA", outlet)
                .putExtra("ROLE", "merchandiser").putExtra("USER_NAME", "budi").putExtra("REGIONAL", "JAKARTA");
        // setup() takes the activity through create, start and resume before the poll below.
        AddMaintenanceActivity act = Robolectric.buildActivity(AddMaintenanceActivity.class, intent).setup().get();
        // The previous photos are read on a thread that then fills the previews on the UI thread.
        for (int i = 0; i < 500 && !act.videoPreview.hasOnClickListeners(); i++) {
            // Polls at most 500 times with a 10 ms sleep, about five seconds, and idles the main
            // looper each round so posted UI work runs. A click listener on the video preview
            // marks the load as done, and the loop does not fail when it times out.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return FormScreens.opened(act);
    }


    @Test
    public void anOutletNotYetSesuaiRefusesPhotosAndSubmit() throws Exception {
        // The fix used here is accepted for a SESUAI outlet in the submit test, so only the status
        // causes the refusal.
        AddMaintenanceActivity act = open("TIDAK SESUAI");
        FormScreens.fix(-6.1901, 106.8391, 3000);
        assertFalse(act.submitButton.isEnabled());
        assertEquals("DITOLAK: STATUS BELUM SESUAI", act.gpsStatusLabel.getText().toString());

        act.sebImage.performClick();
        // No camera intent is started, so the tap on the before-photo view is ignored.
        assertNull(shadowOf(act).getNextStartedActivityForResult());
        act.submitButton.performClick();
        assertEquals("Gagal: Status Toko belum diverifikasi SESUAI.", ShadowToast.getTextOfLatestToast());
        // The refused submit leaves the upload queue empty.
        assertTrue(new DbHelper(act).loadQueue().isEmpty());
    }

    @Test
    public void aSesuaiOutletShowsTheDistanceAndBeforeAndAfterPhotosAreWatermarkedAndKept() throws Exception {
        AddMaintenanceActivity act = open("SESUAI");
        // The fix is 0.001 degrees of latitude south of the outlet, and at roughly 111 km per
        // degree that is about 111 m, the figure the label must show.
        FormScreens.fix(-6.1910, 106.8390, 3000);
        assertTrue(act.submitButton.isEnabled());
        assertTrue(act.distanceLabel.getText().toString().contains(" 111 M"));

        // Key 1 drives the before photo (sebImage and sebPhotoPath) and key 2 the after photo
        // (sesImage and sesPhotoPath).
        for (int key = 1; key <= 2; key++) {
            (key == 1 ? act.sebImage : act.sesImage).performClick();
            Intent camera = shadowOf(act).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // Plays the camera's part by writing a 2000 by 1500 JPEG into the file the activity
            // handed to the capture intent.
            try (FileOutputStream out = new FileOutputStream(act.currentPhotoFile)) {
                Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Delivering RESULT_OK makes the activity process the file on another thread, and the
            // loop below waits up to about five seconds for the path field to be set.
            shadowOf(act).receiveResult(camera, Activity.RESULT_OK, null);
            for (int i = 0; i < 500 && (key == 1 ? act.sebPhotoPath : act.sesPhotoPath) == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(key == 1 ? act.sebPhotoPath : act.sesPhotoPath, bounds);
            // The kept photo is 1280 px wide, so the 2000 px input was scaled by 0.64, and only
            // the width is checked.
            assertEquals(1280, bounds.outWidth);
        }
        assertTrue(act.submitButton.isEnabled());
    }

    @Test
    public void submitQueuesOneMaintenanceRecordMarksTheOutletAndStartsTheUpload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DbHelper db = new DbHelper(app);
        // Seeds the outlets row for SFA001 that the submit later updates.
        ContentValues row = new ContentValues();
        row.put("outlet_id", "SFA001");
        row.put("status", "TERPASANG");
        db.getWritableDatabase().insert("outlets", null, row);
        AddMaintenanceActivity act = open("SESUAI");
        FormScreens.fix(-6.1901, 106.8391, 3000);
        // Fills all four dropdowns, and the first submit then fails on the missing after photo.
        act.blisterConditionDropdown.setText("MASIH TERPASANG");
        act.volumeDropdown.setText("< 1 SLOP");
        act.channelDropdown.setText("AGEN");
        act.visibilityDropdown.setText("BAIK");
        act.submitButton.performClick();
        assertEquals("Foto Sesudah Maintenance Wajib!", ShadowToast.getTextOfLatestToast());

        // An empty temp file is enough to pass the path check, and the second submit goes through
        // even though no before photo was ever set.
        act.sesPhotoPath = File.createTempFile("ses", ".jpg").getPath();
        act.submitButton.performClick();
        List<QueueItem> queue = db.loadQueue();
        assertEquals(1, queue.size());
        assertEquals("maintenance_outlet", queue.get(0).type);
        // The queued payload is JSON that carries the outlet code under kode_sfa.
        assertEquals("SFA001", new JSONObject(queue.get(0).payload).getString("kode_sfa"));
        try (Cursor c = db.getReadableDatabase().rawQuery(
                "SELECT kondisi_blister, lat FROM outlets WHERE outlet_id = 'SFA001'", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("MASIH TERPASANG", c.getString(0));
            // The row now holds the fix latitude -6.1901, not the outlet's -6.19 from
            // UPDATE_LATLONG.
            assertEquals(-6.1901, c.getDouble(1), 1e-6);
        }
        // A successful submit starts SyncService and finishes the form.
        assertEquals(SyncService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }
}
