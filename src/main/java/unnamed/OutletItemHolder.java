package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.quarivik.arkactivation.MaintenanceActivity;

/**
 * An outlet card of the maintenance list: titleText, subtitleText and statusText show the outlet,
 * actionButton opens the maintenance form; the card's actions (OutletCardClickListener) reach the
 * screen through activity.
 */
public final class OutletItemHolder extends ItemViewHolder {
    public final MaintenanceActivity activity;
    public ImageView photoBefore, photoAfter;
    public View videoButton, mapButton;

    public OutletItemHolder(MaintenanceActivity activity, View view) {
        super(view);
        this.activity = activity;
    }
}
