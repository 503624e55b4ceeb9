package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

import com.quarivik.arkactivation.DashboardActivity;

public final class ActivityRecreateTask implements Runnable {
    public final DashboardActivity activity;
    public final boolean confirmed;
    public final LoadingDialog progressDialog;

    public ActivityRecreateTask(DashboardActivity activity, boolean confirmed, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.confirmed = confirmed;
        this.progressDialog = loadingDialog;
    }

    @Override
    public final void run() {
        if (confirmed) {
            // Night mode on confirmation and day mode otherwise; the dialog is dismissed before
            // recreate() so it is not left attached to the activity being torn down.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        progressDialog.dismiss();
        activity.recreate();
    }
}
