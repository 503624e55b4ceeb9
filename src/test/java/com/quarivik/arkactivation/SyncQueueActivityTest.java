/*
 * Checks the sync-queue screen against rows seeded through DbHelper. Two queued rows are listed
 * with the absen row first, and each delete runs through a confirmation dialog. The absen delete
 * also clears the matching absen_logs row, and the empty view shows once the queue is empty. The
 * sync button starts SyncService.
 */
package com.quarivik.arkactivation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DbHelper;

@RunWith(RobolectricTestRunner.class)
public class SyncQueueActivityTest {

    /**
     * Clicks the delete button on whichever row sits at adapter position 0, confirms with the
     * positive button of the newest dialog, then idles the main looper so the deletion and the
     * list refresh run before the caller asserts. The cast fails if that dialog is not an
     * AppCompat AlertDialog.
     */
    private static void deleteFirstRow(RecyclerView list) {
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDeleteQueue).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheQueueDeletesAfterConfirmingAndShowsTheEmptyView() {
        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
        db.saveRecord("budi", "absen", "{\"absen_id\":\"A1\",\"waktu_hp\":\"Senin, 01-01-2024 08:00:00\"}");
        db.enqueue("budi", "maintenance_outlet", "{\"kode_sfa\":\"SFA001\"}");
        // A log row whose absen_id A1 matches the queued absen record, so the first delete can be
        // checked against absen_logs.
        ContentValues log = new ContentValues();
        log.put("absen_id", "A1");
        log.put("user_name", "budi");
        db.getWritableDatabase().insert("absen_logs", null, log);

        SyncQueueActivity activity = Robolectric.buildActivity(SyncQueueActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvSyncQueue);
        shadowOf(Looper.getMainLooper()).idle();
        // One child per queued row; the absen row, saved first, is at the top, and its type
        // "absen" is shown as "ABSEN".
        assertEquals(2, list.getChildCount());
        assertEquals("ABSEN", ((TextView) list.getChildAt(0).findViewById(R.id.tvQueueType)).getText().toString());
        assertEquals(View.GONE, activity.emptyView.getVisibility());

        // Deleting the absen row also resets that attendance locally.
        deleteFirstRow(list);
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "sync_queue"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "absen_logs"));
        // The activity's own list now starts with the remaining row, so it was reloaded after the
        // delete and not just redrawn.
        assertEquals("maintenance_outlet", activity.queueItems.get(0).type);

        deleteFirstRow(list);
        assertEquals(0, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "sync_queue"));
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());

        // The sync button starts the service even with nothing left in the queue.
        activity.findViewById(R.id.btnSyncNow).performClick();
        assertEquals(SyncService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }
}
