/*
 * Opens the database at version 1 and, on first open, creates three tables and a trigger.
 * saveRecord and its alias enqueue append rows to sync_queue. loadQueue reads those rows back in
 * id order, and countTodayUpdates counts the outlet rows that the trigger stamped with today's
 * local date.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The app's local store: outlets, attendance logs and the upload queue that SyncService empties.
 */
public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        // The null cursor factory gives default cursors, and at version 1 onCreate runs only when
        // the file has no schema yet.
        super(context, "ark_activation.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE outlets (outlet_id TEXT PRIMARY KEY, status TEXT, kondisi_blister TEXT,"
                + " lat REAL, lon REAL, json_payload TEXT, updated_at TEXT)");
        // The forms only write status, so the day of each status change is stamped here; it is what
        // countTodayUpdates counts.
        db.execSQL("CREATE TRIGGER outlets_updated AFTER UPDATE OF status ON outlets BEGIN"
                + " UPDATE outlets SET updated_at = date('now', 'localtime') WHERE outlet_id = NEW.outlet_id; END");
        // The delete in DialogClickListener matches hari_tanggal against the screen's date text,
        // so stored dates must keep that same format.
        db.execSQL("CREATE TABLE absen_logs (id INTEGER PRIMARY KEY AUTOINCREMENT, absen_id TEXT, user_name TEXT,"
                + " hari_tanggal TEXT, jam_masuk TEXT, jam_keluar TEXT, kedisiplinan TEXT, latlong TEXT, alamat TEXT,"
                + " foto_masuk TEXT, foto_keluar TEXT)");
        // AUTOINCREMENT keeps ids rising and never reuses those of deleted rows, so ORDER BY id in
        // loadQueue yields insertion order.
        db.execSQL("CREATE TABLE sync_queue (id INTEGER PRIMARY KEY AUTOINCREMENT, user_name TEXT, type TEXT, payload TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Queues one record (its JSON payload) for upload. */
    public long saveRecord(String userName, String type, String payload) {
        ContentValues values = new ContentValues();
        values.put("user_name", userName);
        values.put("type", type);
        values.put("payload", payload);
        // insert returns the new row id, or -1 when the row could not be inserted.
        return getWritableDatabase().insert("sync_queue", null, values);
    }

    public long enqueue(String userName, String type, String payload) {
        return saveRecord(userName, type, payload);
    }

    /** The queue, oldest first. */
    public ArrayList<QueueItem> loadQueue() {
        ArrayList<QueueItem> items = new ArrayList<>();
        // Try-with-resources closes the cursor even if building a QueueItem throws, and column
        // indexes 0 to 2 follow the SELECT list.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, type, payload FROM sync_queue ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                items.add(new QueueItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return items;
    }

    /** Outlets whose status was changed today. */
    public int countTodayUpdates() {
        // This uses the same date('now', 'localtime') expression the trigger writes, so the match
        // holds only for rows whose status changed today; a row changed yesterday keeps
        // yesterday's date and is not counted.
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT COUNT(*) FROM outlets WHERE updated_at = date('now', 'localtime')", null)) {
            // COUNT(*) yields exactly one row, so the 0 fallback only covers an empty cursor.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
