package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.quarivik.arkactivation.CoverageActivity;

/**
 * Kind 0: turns two-finger rotation of the map on or off; off turns the map north up again. The
 * button is dimmed while rotation is off, and the quick menu closes.
 */
public final class RotationToggleListener implements View.OnClickListener {
    public final CoverageActivity activity;
    public final ImageButton button;
    public final View masterMenu;
    public final ImageView qbIcon;
    public final int kind;

    public RotationToggleListener(CoverageActivity activity, ImageButton button, View masterMenu, ImageView qbIcon, int kind) {
        this.activity = activity;
        this.button = button;
        this.masterMenu = masterMenu;
        this.qbIcon = qbIcon;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        boolean on = !activity.locationOverlay.isEnabled();
        activity.locationOverlay.setEnabled(on);
        if (!on) activity.mapView.setMapOrientation(0f);
        button.setAlpha(on ? 1f : 0.5f);
        activity.toggleQuickMenu((CardView) masterMenu, qbIcon);
    }
}
