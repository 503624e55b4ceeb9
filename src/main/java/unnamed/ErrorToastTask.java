package unnamed;

import android.widget.Toast;

import com.quarivik.arkactivation.AddMaintenanceActivity;

/**
 * Kind 0 (UI thread): the watermark failed; says so and lets the GPS checks re-enable submit.
 * Kind 1 (a background thread): reads the outlet's previous maintenance (else installation)
 * photos, video and date from its data and posts PhotoLoadRunnable to fill the previews.
 */
public final class ErrorToastTask implements Runnable {
    public final AddMaintenanceActivity activity;
    public final int kind;

    public ErrorToastTask(AddMaintenanceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Toast.makeText(activity, "Gagal memproses foto, silakan ulangi", Toast.LENGTH_SHORT).show();
                activity.updateGpsStatus();
                break;
            default:
                String date = AddMaintenanceActivity.getFirstNonEmptyField(activity.outletData, "TGL_JAM", "TANGGAL_PASANG", "tgl_maintenance");
                String before = AddMaintenanceActivity.getFirstNonEmptyField(activity.outletData, "URL_SEB_MAIN", "URL_SEBELUM", "FOTO_SEBELUM");
                String after = AddMaintenanceActivity.getFirstNonEmptyField(activity.outletData, "URL_SES_MAIN", "URL_SESUDAH", "FOTO_SESUDAH");
                String video = AddMaintenanceActivity.getFirstNonEmptyField(activity.outletData, "URL_VIDEO", "VIDEO_KOMPENSASI");
                activity.runOnUiThread(new PhotoLoadRunnable(activity, date, before, after, video));
                break;
        }
    }
}
