/*
 * Fills in AddMaintenanceActivity's form from the values it was constructed with: it writes name
 * into installDateInput, resolves the before and after photo URLs, loads them into the previews
 * with Glide, and attaches the preview click listeners. It touches views, so it has to run on the
 * main thread.
 */
package unnamed;

import android.widget.Toast;

import com.quarivik.arkactivation.AddMaintenanceActivity;
import com.quarivik.arkactivation.BackendConfig;

public final class PhotoLoadRunnable implements Runnable {

    public final String name;
    public final String location;
    public final String beforePhoto;
    public final AddMaintenanceActivity activity;
    public final String afterPhoto;

    public PhotoLoadRunnable(AddMaintenanceActivity activity, String name, String beforePhoto,
                             String afterPhoto, String location) {
        this.activity = activity;
        this.name = name;
        this.beforePhoto = beforePhoto;
        this.afterPhoto = afterPhoto;
        this.location = location;
    }


    @Override
    public final void run() {

        String beforeUrl;
        String afterUrl;
        activity.installDateInput.setText(name);

        // Relative file names are resolved against the upload folders
        if (beforePhoto.startsWith("http")) {
            beforeUrl = beforePhoto;
        } else {
            // Example: "a.jpg" becomes BASE_URL + "uploads/foto_sebelum/a.jpg", while a value
            // starting with "http" is kept as is; both photo values must be non-null.
            beforeUrl = (BackendConfig.BASE_URL + "uploads/foto_sebelum/").concat(beforePhoto);
        }

        if (afterPhoto.startsWith("http")) {
            afterUrl = afterPhoto;
        } else {
            afterUrl = (BackendConfig.BASE_URL + "uploads/foto_sesudah/").concat(afterPhoto);
        }

        // An empty photo name skips loading, though its listener below still gets the folder-only
        // URL.
        if (beforePhoto.isEmpty() != true) {
            com.bumptech.glide.Glide.with(activity).load(
            AddMaintenanceActivity.normalizeDriveUrl(beforeUrl)).centerCrop().into(activity.sebPreview);
        }

        if (afterPhoto.isEmpty() != true) {
            com.bumptech.glide.Glide.with(activity).load(
              AddMaintenanceActivity.normalizeDriveUrl(afterUrl)).centerCrop().into(activity.sesPreview);
        }

        // Both listeners receive both URLs; the last argument is 0 for the before preview and 1
        // for the after preview.
        activity.sebPreview.setOnClickListener(new PhotoPreviewListener(activity, beforePhoto, beforeUrl, afterUrl, 0));
        activity.sesPreview.setOnClickListener(new PhotoPreviewListener(activity, afterPhoto, beforeUrl, afterUrl, 1));
        activity.videoPreview.setOnClickListener(new VideoOrAreaClickListener(0, activity, location));
        // An unmatched status only shows a long toast here; nothing in this method blocks the
        // form.
        if (activity.statusMatched != true) {
            Toast.makeText(activity, "Toko ini belum diverifikasi \'SESUAI\'. Maintenance dilarang.", Toast.LENGTH_LONG).show();
        }

        activity.updateGpsStatus();
        return;
    }


}
