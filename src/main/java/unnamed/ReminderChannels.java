package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The channel of the check-out reminder; high importance matches the reminder's priority 1. */
public final class ReminderChannels {
    public static NotificationChannel createReminderChannel() {
        return new NotificationChannel("AbsenReminder", "Pengingat Absen", NotificationManager.IMPORTANCE_HIGH);
    }
}
