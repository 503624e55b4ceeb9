package unnamed;

import com.quarivik.arkactivation.DashboardActivity;

/**
 * SyncReceiver under the name, and argument order, the dashboard uses.
 */
public final class SyncCountReceiver extends SyncReceiver {
    public SyncCountReceiver(DashboardActivity activity, int kind) {
        super(kind, activity);
    }
}
