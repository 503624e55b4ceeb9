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
            // Code 2 on confirmation and 1 otherwise; the dialog is dismissed before recreate() so
            // it is not left attached to the activity being torn down.
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
        }
        progressDialog.dismiss();
        activity.recreate();
    }
}
