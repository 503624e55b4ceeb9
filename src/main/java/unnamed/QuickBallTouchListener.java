/*
 * Keeps one gesture's state in its fields: down records the finger's screen position and the
 * ball's, move shifts the ball by the finger's travel once it passes the slop, and up toggles the
 * menu only if nothing was dragged.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.quarivik.arkactivation.CoverageActivity;

/**
 * The quick ball: dragging moves the whole ball (quickBallPremium) across the screen; a touch that
 * stays within the touch slop opens or closes the quick menu.
 */
public final class QuickBallTouchListener implements View.OnTouchListener {
    public final CoverageActivity activity;
    public final View quickBall, quickBallPremium, masterMenu;
    public final ImageView qbIcon;
    public float downX, downY, startX, startY;
    public boolean moved;

    public QuickBallTouchListener(CoverageActivity activity, View quickBall, View quickBallPremium, View masterMenu, ImageView qbIcon) {
        this.activity = activity;
        this.quickBall = quickBall;
        this.quickBallPremium = quickBallPremium;
        this.masterMenu = masterMenu;
        this.qbIcon = qbIcon;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = quickBallPremium.getX();
                startY = quickBallPremium.getY();
                moved = false;
                // Consuming the down event is what lets this listener receive the MOVE and UP that
                // follow.
                return true;
            case MotionEvent.ACTION_MOVE: {
                // Example: down at raw (100, 200) with the ball at (40, 60), then a move to (130,
                // 195) gives dx 30, dy -5 and the ball at (70, 55).
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
                // Once set, moved stays true for the rest of the gesture, so the ball keeps
                // following even if the finger comes back within the slop.
                if (Math.abs(dx) > slop || Math.abs(dy) > slop) moved = true;
                if (moved) {
                    quickBallPremium.setX(startX + dx);
                    quickBallPremium.setY(startY + dy);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!moved) activity.toggleQuickMenu((CardView) masterMenu, qbIcon);
                return true;
            default:
                return false;
        }
    }
}
