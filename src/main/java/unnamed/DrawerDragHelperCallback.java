/*
 * Computes drag limits and the visible offset for a drawer view that slides in from either side of
 * a DrawerLayout. The clamp keeps the view between fully hidden and fully shown. Each position
 * change becomes an offset from 0 to 1 that is handed to the layout, and a fully closed drawer is
 * hidden.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.DrawerLayoutCalls;

public final class DrawerDragHelperCallback {
    public Object drawerLayout;
    public int gravity;
    public Object dragger;
    public Object peekRunnable;

    public DrawerDragHelperCallback(DrawerLayout drawerLayout, int gravity) {
        this.drawerLayout = drawerLayout;
        // The ViewDragCallback is given this object so it can call back into it.
        this.peekRunnable = new ViewDragCallback(4, this);
        this.gravity = gravity;
    }

    /**
     * When the drawer sits at the left, left is kept within [-width, 0]; otherwise within
     * [parentWidth - width, parentWidth], e.g. 300 in 1000 gives [700, 1000].
     */
    public int clampViewPositionHorizontal(View view, int left) {
        DrawerLayout drawerLayout = (DrawerLayout) this.drawerLayout;
        if (DrawerLayoutCalls.checkDrawerViewAbsoluteGravity(drawerLayout, view, Gravity.LEFT)) {
            return Math.max(-view.getWidth(), Math.min(left, 0));
        }
        int width = drawerLayout.getWidth();
        return Math.max(width - view.getWidth(), Math.min(left, width));
    }

    public void onViewPositionChanged(View view, int left) {
        int width = view.getWidth();
        DrawerLayout drawerLayout = (DrawerLayout) this.drawerLayout;
        // Visible fraction of the drawer, measured from the edge it is attached to
        float offset = (DrawerLayoutCalls.checkDrawerViewAbsoluteGravity(drawerLayout, view, Gravity.LEFT) ? (float) (left + width) : drawerLayout.getWidth() - left) / width;
        // A 300-wide left drawer at left -150 gives (−150+300)/300 = 0.5; at -300 it gives 0 and
        // is made invisible.
        DrawerLayoutCalls.setDrawerViewOffset(drawerLayout, view, offset);
        view.setVisibility(offset == 0.0f ? View.INVISIBLE : View.VISIBLE);
        drawerLayout.invalidate();
    }

    /**
     * Leaves every field null or zero, so drawerLayout must be set before the clamp or position
     * methods run.
     */
    public DrawerDragHelperCallback() {}
}
