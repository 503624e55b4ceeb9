/*
 * Handles back presses on the dashboard: it closes the start-side drawer when that drawer is open,
 * and otherwise finishes the activity.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;

import com.quarivik.arkactivation.DashboardActivity;

/** Back on the dashboard: closes an open drawer, else leaves the screen. */
public final class BackCallback extends OnBackPressedCallback {
    public final DashboardActivity activity;

    public BackCallback(DashboardActivity activity) {
        // Passing true enables the callback from the start, so it takes every back press while it
        // is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        // The null check covers a dashboard whose drawer layout has not been set.
        if (activity.drawerLayout != null && activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            activity.finish();
        }
    }
}
