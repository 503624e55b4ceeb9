/*
 * Opens EditOutletActivity on one outlet passed as JSON in OUTLET_DATA, after FormScreens.prepare
 * grants camera and location and FormScreens.opened consumes the permission request starts.
 * Simulated GPS positions drive the distance gate on the save button, and a camera result with an
 * EXIF tag checks the stamped photo's orientation and size. The save test checks the refusal
 * without photos, then the queued record in DbHelper and the updated outlets row.
 */
package com.quarivik.arkactivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.OutputStream;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.DbHelper;
import unnamed.QueueItem;

@RunWith(RobolectricTestRunner.class)
public class EditOutletActivityTest {
    /** Opens the edit form on outlet SFA002 at (-6.192, 106.842) with the given status. */
    private static EditOutletActivity open(String role, String status) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FormScreens.prepare();
        // UPDATE_LATLONG holds the outlet's position as "lat,lon", the point that save distances
        // are measured from.
        String outlet = new JSONObject().put("KODE_SFA", "SFA002").put("NAMA_OUTLET", "Warung Bu Tini")
                .put("UPDATE_LATLONG", "-6.1920,106.8420").put("STATUS_PEMASANGAN", status).toString();
        Intent intent = new Intent(app, EditOutletActivity.class).putExtra("OUTLET_DATA", outlet)
                .putExtra("ROLE", role).putExtra("USER_NAME", "budi").putExtra("REGIONAL", "JAKARTA");
        EditOutletActivity act = Robolectric.buildActivity(EditOutletActivity.class, intent).setup().get();
        // Leaves the for-result queue empty, so the next read is the camera or video request.
        return FormScreens.opened(act);
    }


    @Test
    public void theFormFillsFromTheOutletAndHidesTheInstallFieldsForANonInstallableStatus() throws Exception {
        EditOutletActivity act = open("MERCHANDISER", "TUTUP/TIDAK DITEMUKAN");
        assertEquals("SFA002", act.sfaCodeInput.getText().toString());
        assertEquals("Warung Bu Tini", act.storeNameInput.getText().toString());
        // For this status the store name and before-photo sections are GONE while the after-photo
        // section stays.
        assertEquals(View.GONE, act.storeNameLayout.getVisibility());
        assertEquals(View.GONE, act.beforeLayout.getVisibility());
        assertEquals(View.VISIBLE, act.afterLayout.getVisibility());
    }

    @Test
    public void saveIsEnabledWithin50mOfTheOutletOnlyAndAnOwnerBypasses() throws Exception {
        EditOutletActivity act = open("MERCHANDISER", "DAPAT DIPASANG");
        // 0.0002° of latitude is about 22 m from the outlet, inside 50 m; positions are spaced
        // 1000 ms apart so the screen takes each one.
        FormScreens.fix(-6.1922, 106.8420, 1000);
        assertTrue(act.saveButton.isEnabled());
        // 0.0010° of latitude is about 111 m, so save turns off.
        FormScreens.fix(-6.1930, 106.8420, 1000);
        assertFalse(act.saveButton.isEnabled());

        EditOutletActivity owner = open("OWNER", "DAPAT DIPASANG");
        // The owner stays enabled at the same 111 m.
        FormScreens.fix(-6.1930, 106.8420, 1000);
        assertTrue(owner.saveButton.isEnabled());
    }

    /** Real decoding (NATIVE graphics): a portrait photo stored as landscape pixels plus an orientation tag. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoTaggedPortraitIsStampedUpright() throws Exception {
        EditOutletActivity act = open("MERCHANDISER", "DAPAT DIPASANG");
        act.beforePhoto.performClick();
        // The camera request carries an EXTRA_OUTPUT uri; the test writes its JPEG there through
        // the content resolver, as a camera app would.
        Intent camera = shadowOf(act).getNextStartedActivityForResult().intent;
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            // The stored pixels are landscape, 2000 by 1500.
            Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(act.photoFile.getAbsolutePath());
        // ROTATE_90 marks the photo to be shown turned a quarter, so upright it is 1500 by 2000.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // RESULT_OK hands the captured file to the screen, which stores the stamped copy at
        // beforePhotoUrl.
        shadowOf(act).receiveResult(camera, Activity.RESULT_OK, null);

        Bitmap stamped = BitmapFactory.decodeFile(act.beforePhotoUrl);
        // Upright 1500 by 2000 scaled to 1280 wide gives 2000 × 1280 / 1500 = 1706.67, checked as
        // 1706.
        assertEquals(1280, stamped.getWidth());
        assertEquals(1706, stamped.getHeight());
    }

    @Test
    public void saveRefusesWithoutTheRequiredPhotosAndQueuesAndUpdatesTheOutletWithThem() throws Exception {
        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
        ContentValues row = new ContentValues();
        row.put("outlet_id", "SFA002");
        row.put("status", "");
        // The outlet row starts with an empty status so the update made by save shows.
        db.getWritableDatabase().insert("outlets", null, row);
        EditOutletActivity act = open("MERCHANDISER", "DAPAT DIPASANG");
        // About 11 m north and 11 m east of the outlet, inside 50 m, so save is enabled.
        FormScreens.fix(-6.1921, 106.8421, 1000);
        // createTempFile gives a real, empty file; with only the after photo set, save refuses and
        // queues nothing.
        act.afterPhotoUrl = File.createTempFile("ses", ".jpg").getPath();
        act.saveButton.performClick();
        assertEquals("Foto Sebelum dan Display Wajib!", ShadowToast.getTextOfLatestToast());
        assertTrue(db.loadQueue().isEmpty());

        act.beforePhotoUrl = File.createTempFile("seb", ".jpg").getPath();
        act.displayPhotoUrl = File.createTempFile("dis", ".jpg").getPath();
        // The video is requested through ACTION_VIDEO_CAPTURE and answered with no data, so the
        // screen's own videoFile is the path recorded.
        act.videoPhoto.performClick();
        Intent video = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, video.getAction());
        shadowOf(act).receiveResult(video, Activity.RESULT_OK, null);
        act.saveButton.performClick();

        List<QueueItem> queue = db.loadQueue();
        assertEquals(1, queue.size());
        // The queued payload is JSON with snake-case keys.
        JSONObject record = new JSONObject(queue.get(0).payload);
        assertEquals("SFA002", record.getString("kode_sfa"));
        assertEquals(act.videoFile.getAbsolutePath(), record.getString("path_video"));
        try (Cursor c = db.getReadableDatabase().rawQuery(
                "SELECT status, lat FROM outlets WHERE outlet_id = 'SFA002'", null)) {
            assertTrue(c.moveToFirst());
            // The outlets row takes the outlet's status and the latitude of the last position,
            // -6.1921.
            assertEquals("DAPAT DIPASANG", c.getString(0));
            assertEquals(-6.1921, c.getDouble(1), 1e-6);
        }
        assertTrue(act.isFinishing());
    }
}
