package unnamed;

import android.os.Handler;

import com.quarivik.arkactivation.CoverageActivity;

/**
 * Kind 9: the owner's map reloads the stored outlets every minute while the screen lives, so
 * changes saved meanwhile show; it stops once the screen is finishing.
 */
public final class OwnerCheckTask implements Runnable {
    public static final long PERIOD_MS = 60000;
    public final CoverageActivity activity;
    public final Handler handler;
    public final int kind;

    public OwnerCheckTask(CoverageActivity activity, Handler handler, int kind) {
        this.activity = activity;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 9 || activity.isFinishing() || activity.isDestroyed()) return;
        new Thread(new SyncTask(activity, 1)).start();
        handler.postDelayed(this, PERIOD_MS);
    }
}
