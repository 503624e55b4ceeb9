package unnamed;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

/** A notification button: icon, label and the intent sent when it is tapped. */
public final class NotificationAction extends NotificationCompat.Action {
    public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
        super(icon, title, intent);
    }
}
