package androidx.drawerlayout.widget;

import android.view.View;

/**
 * Lets the app's copy of DrawerLayout's drag callback (unnamed.DrawerDragHelperCallback and its
 * peek action, unnamed.ViewDragCallback) make the package-private DrawerLayout calls that
 * callback makes; it lives in DrawerLayout's package for that reason alone.
 */
public final class DrawerLayoutCalls {
    /** Whether the drawer view sits at the given absolute gravity (3 = left, 5 = right). */
    public static boolean checkDrawerViewAbsoluteGravity(DrawerLayout layout, View drawer, int gravity) {
        return layout.checkDrawerViewAbsoluteGravity(drawer, gravity);
    }

    /** Records how far (0..1) the drawer is on screen and tells the drawer listeners. */
    public static void setDrawerViewOffset(DrawerLayout layout, View drawer, float offset) {
        layout.setDrawerViewOffset(drawer, offset);
    }

    public static View findDrawerWithGravity(DrawerLayout layout, int gravity) {
        return layout.findDrawerWithGravity(gravity);
    }
}
