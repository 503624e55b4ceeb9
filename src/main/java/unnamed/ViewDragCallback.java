package unnamed;

import android.view.Gravity;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.DrawerLayoutCalls;

/**
 * A deferred action; kind says which. Kind 4 peeks a DrawerDragHelperCallback's drawer: its
 * drag helper slides the closed drawer in by the edge size, as when a finger rests on the edge.
 */
public final class ViewDragCallback implements Runnable {
    public final int kind;
    public final Object owner;

    public ViewDragCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind != 4) {
            return;
        }
        DrawerDragHelperCallback callback = (DrawerDragHelperCallback) owner;
        DrawerLayout layout = (DrawerLayout) callback.drawerLayout;
        ViewDragHelper dragger = (ViewDragHelper) callback.dragger;
        View drawer = DrawerLayoutCalls.findDrawerWithGravity(layout, callback.gravity);
        if (drawer == null || dragger == null) {
            return;
        }
        int peek = dragger.getEdgeSize();
        boolean left = callback.gravity == Gravity.LEFT;
        int target = left ? peek - drawer.getWidth() : layout.getWidth() - peek;
        if (left ? drawer.getLeft() < target : drawer.getLeft() > target) {
            dragger.smoothSlideViewTo(drawer, target, drawer.getTop());
            layout.invalidate();
        }
    }
}
