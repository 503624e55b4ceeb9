package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.quarivik.arkactivation.DashboardActivity;
import com.quarivik.arkactivation.MainActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * Posts a form to the backend through DashboardActivity.postJson and acts on its answer. From the
 * login screen it sends user, password and device; on "SUCCESS" the session fields of the answer
 * go to ARK_SESSION and the dashboard opens. From the change-password screen a "SUCCESS" closes
 * the screen. A refusal shows the backend's message and a network error its own; the screen stays.
 */
public final class SubmitTask extends AsyncTask<Void, Void, JSONObject> {
    public final Activity activity;
    public final JSONObject payload;

    public SubmitTask(MainActivity activity, String username, String password, String device) {
        this(activity, new JSONObject(Map.of("action", "login", "username", username, "password", password,
                "device", device)));
    }

    public SubmitTask(Activity activity, JSONObject payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    protected final JSONObject doInBackground(Void... voids) {
        try {
            return DashboardActivity.postJson(null, payload);
        } catch (Exception e) {
            // No answer at all: onPostExecute tells the user the server could not be reached.
            return null;
        }
    }

    @Override
    protected final void onPostExecute(JSONObject result) {
        if (result == null) {
            Toast.makeText(activity, "Gagal terhubung ke server", Toast.LENGTH_SHORT).show();
        } else if (!"SUCCESS".equals(result.optString("status"))) {
            Toast.makeText(activity, result.optString("message", "Permintaan ditolak"), Toast.LENGTH_SHORT).show();
        } else if (activity instanceof MainActivity) {
            SharedPreferences.Editor session = activity.getSharedPreferences("ARK_SESSION", Activity.MODE_PRIVATE).edit();
            for (String key : new String[]{"ROLE", "NAME", "REAL_NAME", "REGIONAL", "JWT_TOKEN"}) {
                session.putString(key, result.optString(key));
            }
            session.apply();
            activity.startActivity(new Intent(activity, DashboardActivity.class));
            activity.finish();
        } else {
            Toast.makeText(activity, "Password berhasil diubah", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
