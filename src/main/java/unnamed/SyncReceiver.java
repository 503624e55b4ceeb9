/*
 * Turns a sync-count broadcast into screen updates. onReceive reads the pending count and syncing
 * flag, then kind picks the target: 0 updates a dashboard's badge, progress view and pulsing aura,
 * 1 passes both values to a coverage screen. Any other kind does nothing. target must be the
 * activity type that kind expects, or the cast fails.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.quarivik.arkactivation.CoverageActivity;
import com.quarivik.arkactivation.DashboardActivity;

/**
 * SyncService's SYNC_COUNT ("pending", "syncing") shown on a screen. Kind 0: the dashboard's sync
 * badge, progress and aura; kind 1: CoverageActivity.updateSyncStatus.
 */
public class SyncReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public SyncReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Missing extras read as 0 and false, which hides the badge, progress and aura.
        int pending = intent.getIntExtra("pending", 0);
        boolean syncing = intent.getBooleanExtra("syncing", false);
        switch (kind) {
            case 0: {
                DashboardActivity activity = (DashboardActivity) target;
                // Each view is checked for null before use, so a screen without one still gets the
                // others updated.
                if (activity.syncBadge != null) {
                    activity.syncBadge.setText(String.valueOf(pending));
                    // The badge shows only when something waits; at 0 it is GONE and takes no
                    // space.
                    activity.syncBadge.setVisibility(pending > 0 ? View.VISIBLE : View.GONE);
                }
                if (activity.syncProgress != null) {
                    activity.syncProgress.setVisibility(syncing ? View.VISIBLE : View.GONE);
                }
                View aura = activity.syncAura;
                // Without an aura the remaining steps have nothing to do, so the case ends here.
                if (aura == null) break;
                // The aura pulses while anything waits or uploads, as on the coverage map.
                if (pending > 0 || syncing) {
                    aura.setVisibility(View.VISIBLE);
                    // Starting only when no animation is attached keeps repeated broadcasts from
                    // restarting the pulse.
                    if (aura.getAnimation() == null) {
                        // Alpha runs from 0.2 to 0.7 over 1500 ms and back again, forever, so one
                        // full pulse lasts 3 seconds.
                        AlphaAnimation blink = new AlphaAnimation(0.2f, 0.7f);
                        blink.setDuration(1500);
                        blink.setRepeatMode(Animation.REVERSE);
                        blink.setRepeatCount(Animation.INFINITE);
                        aura.startAnimation(blink);
                    }
                } else {
                    // Once nothing waits or syncs the pulse stops; INVISIBLE rather than GONE
                    // keeps the aura's layout space.
                    aura.clearAnimation();
                    aura.setVisibility(View.INVISIBLE);
                }
                break;
            }
            // The coverage screen does its own drawing from the two values.
            case 1:
                ((CoverageActivity) target).updateSyncStatus(pending, syncing);
                break;
        }
    }
}
