package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.quarivik.arkactivation.AddAbsenActivity;

/**
 * AddAbsenActivity's dialog buttons: kind 0 opens the date and time settings (to turn on automatic
 * time), kind 1 deletes today's attendance row for this user and refreshes the screen.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final AddAbsenActivity activity;
    public final int kind;

    public DialogClickListener(AddAbsenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                return;
            case 1: {
                // The row was stored with the screen's date text as hari_tanggal.
                activity.dbHelper.getWritableDatabase().delete("absen_logs", "user_name = ? AND hari_tanggal = ?",
                        new String[]{activity.userName, activity.dateText.getText().toString()});
                // Old selfies must not pass the next check-in or check-out.
                activity.checkInPhotoPath = null;
                activity.checkOutPhotoPath = null;
                activity.refreshAbsenState();
                return;
            }
            default:
                return;
        }
    }
}
