package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quarivik.arkactivation.DashboardActivity;

/**
 * The dashboard's result from the settings screen: when a setting changed, the stored dark mode is
 * applied behind a loading dialog and the dashboard is recreated (ActivityRecreateTask).
 */
public final class ActivityCallback implements ActivityResultCallback<ActivityResult> {
    public final DashboardActivity activity;

    public ActivityCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != DashboardActivity.RESULT_OK) return;
        boolean dark = activity.getSharedPreferences("ARK_SETTINGS", Context.MODE_PRIVATE).getBoolean("DARK_MODE", false);
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        new Handler(Looper.getMainLooper()).post(new ActivityRecreateTask(activity, dark, dialog));
    }
}
