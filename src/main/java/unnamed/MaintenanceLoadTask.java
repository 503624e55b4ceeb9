package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.quarivik.arkactivation.BackendConfig;
import com.quarivik.arkactivation.MaintenanceActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads one level of the maintenance list from the backend while the progress bar shows. kind 0:
 * the area rows of the current level (args[0] is the query); kind 1: the outlets of kelurahan
 * args[0] under the selected region and kecamatan.
 */
public final class MaintenanceLoadTask extends AsyncTask<String, Void, JSONArray> {
    public final MaintenanceActivity activity;
    public final int kind;
    public MaintenanceAdapter target;

    public MaintenanceLoadTask(MaintenanceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** "region=..&kecamatan=..&kelurahan=.." for the non-null parts, URL-encoded. */
    public static String query(String region, String kecamatan, String kelurahan) {
        String[] keys = {"region", "kecamatan", "kelurahan"};
        String[] values = {region, kecamatan, kelurahan};
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            if (values[i] != null) {
                query.append(query.length() == 0 ? "" : "&").append(keys[i]).append('=').append(URLEncoder.encode(values[i]));
            }
        }
        return query.toString();
    }

    /** GET BASE_URL + path; the answer's "rows", or null when the backend cannot be reached. */
    public static JSONArray rows(String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(BackendConfig.BASE_URL + path).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("rows");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
        target = kind == 0 ? activity.adapter : activity.fallbackAdapter;
    }

    @Override
    protected final JSONArray doInBackground(String... args) {
        if (kind == 0) {
            return rows("areas?" + args[0]);
        }
        return rows("outlets?" + query(activity.selectedRegion, activity.selectedKecamatan, args[0]));
    }

    @Override
    protected final void onPostExecute(JSONArray rows) {
        // A level left while loading drops its rows.
        if (activity.recyclerView.getAdapter() != target) return;
        activity.progressBar.setVisibility(View.GONE);
        if (rows == null) {
            Toast.makeText(activity, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            rows = new JSONArray();
        }
        ArrayList list = new ArrayList();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            list.add(kind == 0 ? row : new OutletData(row));
        }
        if (kind == 0) {
            activity.items = list;
        } else {
            activity.displayItems = list;
        }
        target.items = new ArrayList(list);
        target.mObservable.notifyChanged();
    }
}
