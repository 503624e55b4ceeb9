/*
 * Runs a screen's network load in doInBackground and hands the result to onPostExecute on the UI
 * thread; both switch on kind. A null result means failure, and each show method turns it into a
 * toast. Kind 0 fills the outlets table from the backend and then starts a SyncTask; kind 2
 * fetches chart statistics and binds them. activity is cast to the screen that each kind expects.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.quarivik.arkactivation.BackendConfig;
import com.quarivik.arkactivation.ChartsActivity;
import com.quarivik.arkactivation.CoverageActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Loads a screen's data off the UI thread and shows it there. Kind 0 is the coverage map's first
 * download, kind 2 the charts screen's statistics.
 */
public final class ChartLoadTask extends AsyncTask<Void, Void, Object> {
    public final Object activity;
    public final int kind;

    public ChartLoadTask(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    protected Object doInBackground(Void... v) {
        switch (kind) {
            case 0: return coverageLoad();
            case 2: return chartsLoad();
            default: return null;
        }
    }

    @Override
    protected void onPostExecute(Object r) {
        switch (kind) {
            case 0: coverageShow(r); break;
            case 2: chartsShow(r); break;
            default: break;
        }
    }


    /**
     * Downloads the session's outlets (GET outlets) into the empty outlets table: id KODE_SFA,
     * blister condition KONDISI_BLISTER, point UPDATE_LATLONG else LATLONG, the outlet's JSON as
     * json_payload. The number stored, or null on failure.
     */
    private Object coverageLoad() {
        CoverageActivity act = (CoverageActivity) activity;
        // The progress view is shown through runOnUiThread, because this runs on the background
        // thread and views may only be touched on the UI thread.
        act.runOnUiThread(() -> {
            if (act.syncProgress != null) act.syncProgress.setVisibility(View.VISIBLE);
        });
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(BackendConfig.BASE_URL + "outlets").openConnection();
            // Connecting and reading each time out after 15 seconds; a timeout lands in the catch
            // and returns null.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestProperty("Authorization", "Bearer " + act.getSharedPreferences("ARK_SESSION", Context.MODE_PRIVATE).getString("JWT_TOKEN", ""));
            // Any status other than 200 counts as failure, before the body is read.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            JSONArray outlets;
            try (InputStream in = conn.getInputStream()) {
                outlets = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("outlets");
            }
            SQLiteDatabase db = act.outletDb.getWritableDatabase();
            int stored = 0;
            db.beginTransaction();
            try {
                for (int i = 0; i < outlets.length(); i++) {
                    JSONObject o = outlets.getJSONObject(i);
                    ContentValues cv = new ContentValues();
                    cv.put("outlet_id", o.optString("KODE_SFA"));
                    cv.put("status", o.optString("STATUS"));
                    cv.put("kondisi_blister", o.optString("KONDISI_BLISTER"));
                    cv.put("json_payload", o.toString());
                    // UPDATE_LATLONG is used when it has a comma, else LATLONG. For "-6.2, 106.8",
                    // lat becomes -6.2 and lon 106.8 after trimming; a point without a comma
                    // leaves lat and lon unset.
                    String point = o.optString("UPDATE_LATLONG");
                    if (!point.contains(",")) point = o.optString("LATLONG");
                    if (point.contains(",")) {
                        String[] parts = point.split(",");
                        cv.put("lat", Double.parseDouble(parts[0].trim()));
                        cv.put("lon", Double.parseDouble(parts[1].trim()));
                    }
                    // An insert ignored on conflict returns -1 and is not counted.
                    if (db.insertWithOnConflict("outlets", null, cv, SQLiteDatabase.CONFLICT_IGNORE) != -1) stored++;
                }
                db.setTransactionSuccessful();
            } finally {
                // A parse error or any other exception inside the loop skips
                // setTransactionSuccessful. endTransaction then rolls back every insert, and the
                // outer catch returns null.
                db.endTransaction();
            }
            return stored;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Then the map loads the stored outlets as on any later start. */
    private void coverageShow(Object r) {
        CoverageActivity act = (CoverageActivity) activity;
        if (act.syncProgress != null) act.syncProgress.setVisibility(View.GONE);
        if (r == null) {
            Toast.makeText(act, "Gagal mengunduh data outlet", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any non-null count, zero included, counts as success.
        new Thread(new SyncTask(act, 1)).start();
    }

    /** Asks the backend for the statistics of the session's role and region; null on failure. */
    private Object chartsLoad() {
        ChartsActivity act = (ChartsActivity) activity;
        try {
            // The request body carries the session's role and regional.
            return ChartsActivity.fetchCoverageData(act, new JSONObject().put("role", act.role).put("regional", act.regional));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Binds the charts; the owner's card also gets the online-sales count. */
    private void chartsShow(Object r) {
        ChartsActivity act = (ChartsActivity) activity;
        try {
            // A null result, a status of ERROR, or a result that is not a JSONObject all end in
            // the same toast.
            if (r == null || "ERROR".equals(((JSONObject) r).optString("status"))) throw new Exception("no data");
            ChartsActivity.bindChartStats(act, (JSONObject) r);
            // The role check ignores case, and a missing online_sales shows 0.
            if ("OWNER".equalsIgnoreCase(act.role)) act.onlineCountText.setText(String.valueOf(((JSONObject) r).optInt("online_sales", 0)));
        } catch (Exception e) {
            Toast.makeText(act, "Gagal memuat data performa", Toast.LENGTH_SHORT).show();
        }
    }
}
