/*
 * Checks the statistics screen against a backend that holds five received records, reading it once
 * as a regional merchandiser and once as the owner. The rule starts the backend before @Before
 * fills its record list. open() stores the session the screen reads, builds the screen, then polls
 * until the total chart has data.
 */
package com.quarivik.arkactivation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChartsActivityTest {
    @Rule
    public final BackendRule server = new BackendRule();

    @Before
    public void receiveRecords() throws Exception {
        // Locale.US keeps the digits and the pattern fixed, so the three records stamped with this
        // string count as today and the 2020 one does not.
        String today = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date());
        received("budi", "maintenance_outlet", "JAKARTA", today);
        received("budi", "maintenance_outlet", "JAKARTA", today);
        received("sari", "maintenance_outlet", "JAKARTA", "01-01-2020 10:00:00");
        received("andi", "maintenance_outlet", "BANDUNG", today);
        // The absen record is a different type and is left out of every count below.
        received("budi", "absen", "JAKARTA", today);
    }

    private void received(String user, String type, String regional, String date) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", type);
        entry.addProperty("user", user);
        entry.add("record", JsonParser.parseString("{\"region\":\"" + regional + "\",\"tgl_maintenance\":\"" + date + "\"}"));
        server.backend.records.add(entry);
    }

    /** Opens the screen as the given role and waits until the statistics are bound. */
    private ChartsActivity open(String role, String regional) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("ARK_SESSION", 0).edit().putString("ROLE", role)
                .putString("REGIONAL", regional).putString("JWT_TOKEN", server.backend.signIn("budi")).commit();
        ChartsActivity act = Robolectric.buildActivity(ChartsActivity.class).setup().get();
        // Waits at most 500 rounds of 10 ms and does not fail when it times out.
        for (int i = 0; i < 500 && act.chartTotal.data == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return act;
    }

    @Test
    public void chartsShowTheRegionsRecordsPerMdAndTheOwnerSeesAllAndTheOnlineCard() throws Exception {
        ChartsActivity md = open("MERCHANDISER", "JAKARTA");
        // JAKARTA holds three maintenance records from two users: two are from today (daily 2),
        // three in all (total 3), and two users make up the pie.
        assertEquals(2, md.pieChartMd.data.dataSet.entries.size());
        assertEquals("2", md.chartDaily.centerText.toString());
        assertEquals("3", md.chartTotal.centerText.toString());
        assertEquals(View.GONE, md.onlineSalesCard.getVisibility());

        ChartsActivity owner = open("OWNER", "NASIONAL");
        // Without a region filter the BANDUNG record adds a third user, a third record for today
        // and a fourth in total.
        assertEquals(3, owner.pieChartMd.data.dataSet.entries.size());
        assertEquals("3", owner.chartDaily.centerText.toString());
        assertEquals("4", owner.chartTotal.centerText.toString());
        assertEquals(View.VISIBLE, owner.onlineSalesCard.getVisibility());
        assertEquals("2", owner.onlineCountText.getText().toString());
    }
}
