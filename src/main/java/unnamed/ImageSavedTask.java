package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.quarivik.arkactivation.AddMaintenanceActivity;

import java.io.File;

/**
 * UI thread, after TaskDispatcher has watermarked and saved a photo: key 1 is the before photo,
 * key 2 the after photo. Shows it, keeps its path for submit, and lets the GPS checks re-enable
 * submit.
 */
public final class ImageSavedTask implements Runnable {
    public final AddMaintenanceActivity activity;
    public final int key;
    public final Bitmap bitmap;
    public final File file;

    public ImageSavedTask(AddMaintenanceActivity activity, int key, Bitmap bitmap, File file) {
        this.activity = activity;
        this.key = key;
        this.bitmap = bitmap;
        this.file = file;
    }

    @Override
    public final void run() {
        if (key == 1) {
            activity.sebImage.setImageBitmap(bitmap);
            activity.sebPhotoPath = file.getAbsolutePath();
            activity.sebCheckIcon.setVisibility(View.VISIBLE);
        } else {
            activity.sesImage.setImageBitmap(bitmap);
            activity.sesPhotoPath = file.getAbsolutePath();
            activity.sesCheckIcon.setVisibility(View.VISIBLE);
        }
        Toast.makeText(activity, "Foto tersimpan", Toast.LENGTH_SHORT).show();
        activity.updateGpsStatus();
    }
}
