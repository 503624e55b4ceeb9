/*
 * Checks that countTodayUpdates counts outlets by status. Two outlets inserted with an empty
 * status count 0, and giving one of them a non-empty status makes the count 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    @Test
    public void todaysUpdatesCountOnlyOutletsWhoseStatusChangedToday() {
        DbHelper dbHelper = new DbHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Rows go straight into the outlets table, bypassing any DbHelper insert method, so only
        // status differs between them.
        for (String id : new String[]{"SFA001", "SFA002"}) {
            ContentValues outlet = new ContentValues();
            outlet.put("outlet_id", id);
            outlet.put("status", "");
            db.insert("outlets", null, outlet);
        }
        assertEquals(0, dbHelper.countTodayUpdates());

        ContentValues update = new ContentValues();
        update.put("status", "DAPAT DIPASANG");
        // Only SFA001 changes, so a count of 2 would mean unchanged rows are counted too.
        db.update("outlets", update, "outlet_id=?", new String[]{"SFA001"});
        assertEquals(1, dbHelper.countTodayUpdates());
    }
}
