/*
 * Handles the confirm click of a dialog that deletes one sync-queue entry. It removes the row from
 * the sync_queue table, and for absen entries it also deletes matching absen_logs rows. It then
 * drops the item from the activity's in-memory list and updates the adapter and the empty view.
 * The item and its position are fixed when the listener is built, so the list must still hold that
 * item at that index when the click arrives.
 */
package unnamed;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.quarivik.arkactivation.SyncQueueActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public final class DeleteQueueItemListener implements DialogInterface.OnClickListener {
    public final SyncQueueActivity activity;
    public final QueueItem queueItemToDelete;
    public final int clickedPosition;

    public DeleteQueueItemListener(SyncQueueActivity activity, QueueItem queueItem, int position) {
        this.activity = activity;
        this.queueItemToDelete = queueItem;
        this.clickedPosition = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SyncQueueActivity activity = this.activity;
        ArrayList<QueueItem> list = activity.queueItems;
        QueueItem item = queueItemToDelete;
        SQLiteOpenHelper dbHelper = activity.dbHelper;
        // The row is matched by its numeric id passed as a string argument; an id with no row
        // deletes nothing and goes unreported.
        String[] args = new String[1];
        int itemId = item.id;
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        args[0] = String.valueOf(itemId);
        writableDatabase.delete("sync_queue", "id = ?", args);

        // Only absen items also reset local attendance rows; a null type skips this.
        if (item.type != null && item.type.equals("absen")) {
            try {
                JSONObject jParam = new JSONObject(item.payload);
                String absenId = jParam.optString("absen_id");
                String userNama = jParam.optString("user_name");
                String waktuHp = jParam.optString("waktu_hp");

                SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
                int totalDeleted = 0;

                if (!absenId.isEmpty()) {
                    totalDeleted += db.delete("absen_logs", "absen_id = ?", new String[]{absenId});
                }

                if (waktuHp.contains(" ")) {
                    // Keeps the first two space-separated tokens, so "a b c" becomes "a b"; a
                    // value such as "a " splits to one token and throws, which the catch below
                    // absorbs.
                    String hariTanggal = waktuHp.split(" ")[0] + " " + waktuHp.split(" ")[1];
                    totalDeleted += db.delete("absen_logs", "user_name = ? AND hari_tanggal = ?", new String[]{userNama, hariTanggal});
                }

                Log.d("SyncQueue", "Reset Absen Local: " + totalDeleted + " rows deleted.");
                Toast.makeText(this.activity, "Antrean dihapus & status absen di-reset.", Toast.LENGTH_SHORT).show();

            } catch (Exception e) {
                Log.e("SyncQueue", "Error resetting local absen: " + e.getMessage());
            }
        }

        int position = clickedPosition;
        // The list is shrunk first and notifyItemRemoved gets the same index, so the adapter and
        // the list agree on size.
        list.remove(position);
        AdapterHolder adapterHolder = this.activity.adapter;
        if (adapterHolder != null) {
            adapterHolder.adapter.notifyItemRemoved(position);
        }
        // The empty view is shown only once the last item is gone.
        if (this.activity.queueItems.isEmpty()) {
            View view = this.activity.emptyView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
