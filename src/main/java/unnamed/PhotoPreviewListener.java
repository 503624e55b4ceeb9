package unnamed;

import android.view.View;
import android.widget.Toast;

import com.quarivik.arkactivation.AddMaintenanceActivity;

/**
 * A tap on a previous-photo preview opens the zoom viewer on both photos at this one's position;
 * a preview with no photo (raw value empty) only says so.
 */
public final class PhotoPreviewListener implements View.OnClickListener {
    public final AddMaintenanceActivity activity;
    public final String raw, beforeUrl, afterUrl;
    public final int position;

    public PhotoPreviewListener(AddMaintenanceActivity activity, String raw, String beforeUrl, String afterUrl, int position) {
        this.activity = activity;
        this.raw = raw;
        this.beforeUrl = beforeUrl;
        this.afterUrl = afterUrl;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (raw.isEmpty()) {
            Toast.makeText(activity, "Foto tidak tersedia", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.showZoomDialog(beforeUrl, position, afterUrl);
    }
}
