package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.quarivik.arkactivation.DashboardActivity;
import com.quarivik.arkactivation.MainActivity;

import org.json.JSONObject;

/**
 * Sends the login (user, password, device) to the backend's script through DashboardActivity.postJson.
 * On success the session goes into ARK_SESSION and the dashboard opens; otherwise the user is told
 * and stays on the login screen.
 */
public final class SubmitTask extends AsyncTask<Void, Void, JSONObject> {
    public final MainActivity activity;
    public final String user, password, device;

    public SubmitTask(MainActivity activity, String user, String password, String device) {
        this.activity = activity;
        this.user = user;
        this.password = password;
        this.device = device;
    }

    @Override
    protected JSONObject doInBackground(Void... params) {
        try {
            return DashboardActivity.postJson(null, new JSONObject().put("action", "login")
                    .put("username", user).put("password", password).put("device", device));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject res) {
        if (res == null) {
            Toast.makeText(activity, "Gagal terhubung ke server", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!"SUCCESS".equals(res.optString("status"))) {
            Toast.makeText(activity, "Login gagal: " + res.optString("message", "Username atau password salah"), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.getSharedPreferences("ARK_SESSION", 0).edit()
                .putString("ROLE", res.optString("ROLE"))
                .putString("NAME", res.optString("NAME"))
                .putString("REAL_NAME", res.optString("REAL_NAME"))
                .putString("REGIONAL", res.optString("REGIONAL"))
                .putString("JWT_TOKEN", res.optString("JWT_TOKEN"))
                .apply();
        activity.startActivity(new Intent(activity, DashboardActivity.class));
        activity.finish();
    }
}
