/*
 * Runs SyncService passes against the test backend and checks that queued rows leave the queue
 * only once the backend accepts them. The first pass has no session token, so both rows stay, and
 * a status request reports 2 pending. After a token for budi is stored, the next pass sends both
 * records in queue order. It also uploads the outlet photo and empties the queue.
 */
package com.quarivik.arkactivation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DbHelper;

@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {
    /**
     * Supplies the backend whose records, files and sign-in the test uses.
     */
    @Rule
    public final BackendRule server = new BackendRule();

    /** One SyncService start, waited for until its pass over the queue is done. */
    private static void syncPass() throws Exception {
        // create() then startCommand(0, 1) runs onCreate and one onStartCommand with flags 0 and
        // start id 1.
        SyncService service = Robolectric.buildService(SyncService.class).create().startCommand(0, 1).get();
        // Waits on an empty task submitted to worker after the start's work. It returns after that
        // work only if worker runs its tasks one at a time and in order.
        service.worker.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks back from the newest broadcast to the latest SYNC_COUNT. If none was sent, the index
     * reaches -1 and get throws.
     */
    private static Intent lastSyncCount(Application app) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; ; i--) {
            if (sent.get(i).getAction().equals("com.quarivik.arkactivation.SYNC_COUNT")) return sent.get(i);
        }
    }

    @Test
    public void queuedRecordsReachTheBackendAndLeaveTheQueueOnlyOnceItHasThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = File.createTempFile("ses", ".jpg");
        // Three known bytes, so the upload can be compared byte for byte at the end.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        DbHelper db = new DbHelper(app);
        db.saveRecord("budi", "absen", new JSONObject().put("absen_id", "A1").put("type", "MASUK").toString());
        db.enqueue("budi", "maintenance_outlet", new JSONObject().put("kode_sfa", "SFA001").put("path_seb_main", "")
                .put("path_ses_main", photo.getPath()).put("file_name_ses", "MAIN_SES_SFA001").put("jenis_ses", "foto_sesudah").toString());

        // No session token: the backend refuses both, both rows stay, and the status answer says so.
        syncPass();
        assertEquals(2, db.loadQueue().size());
        app.sendBroadcast(new Intent("REQUEST_SYNC_STATUS"));
        shadowOf(Looper.getMainLooper()).idle();
        // The defaults -1 and true make a missing extra fail these checks instead of passing.
        assertEquals(2, lastSyncCount(app).getIntExtra("pending", -1));
        assertFalse(lastSyncCount(app).getBooleanExtra("syncing", true));

        // commit() writes the token synchronously, so the next pass reads it.
        app.getSharedPreferences("ARK_SESSION", 0).edit().putString("JWT_TOKEN", server.backend.signIn("budi")).commit();
        syncPass();
        assertTrue(db.loadQueue().isEmpty());
        // No status request is sent here, so this SYNC_COUNT was broadcast by the pass itself.
        assertEquals(0, lastSyncCount(app).getIntExtra("pending", -1));
        // Records arrive in queue order: the absen record at index 0, the outlet record at index
        // 1.
        assertEquals("absen", server.backend.records.get(0).get("type").getAsString());
        assertEquals("A1", server.backend.records.get(0).getAsJsonObject("record").get("absen_id").getAsString());
        JsonObject outlet = server.backend.records.get(1).getAsJsonObject("record");
        assertEquals("insert_android", outlet.get("action").getAsString());
        // The photo URL is the backend URL plus "uploads/", jenis_ses, "/" and file_name_ses, here
        // uploads/foto_sesudah/MAIN_SES_SFA001.
        assertEquals(server.backend.url() + "uploads/foto_sesudah/MAIN_SES_SFA001", outlet.get("url_ses_main").getAsString());
        assertArrayEquals(new byte[]{1, 2, 3}, server.backend.files.get("uploads/foto_sesudah/MAIN_SES_SFA001"));
    }
}
