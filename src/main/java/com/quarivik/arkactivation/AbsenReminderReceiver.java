/*
 * Decides, each time the check-out alarm fires, whether to remind the user to check out, and
 * handles the two buttons on that reminder. An action-less broadcast looks up today's absen_logs
 * row for the session user. It posts notification 99 unless that row already has a check-out time.
 * The "ABSEN PULANG" button opens AddAbsenActivity with the session's user extras, and "LANJUT
 * KERJA" re-arms the same alarm one hour later. Both buttons dismiss notification 99.
 */
package com.quarivik.arkactivation;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.DbHelper;
import unnamed.NotificationBuilder;
import unnamed.ReminderChannels;

public class AbsenReminderReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Alarms set by this class and by AddAbsenActivity carry no action, so a null or
        // unrecognised action falls through to the reminder check below.
        String action = intent.getAction();
        if (action != null) {
            if (action.equals("ACTION_ABSEN_PULANG")) {
                Intent intent2 = new Intent(context, AddAbsenActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The screen reads the user from its extras, as the dashboard sends them.
                SharedPreferences session = context.getSharedPreferences("ARK_SESSION", Context.MODE_PRIVATE);
                intent2.putExtra("USER_NAME", session.getString("NAME", "")).putExtra("REAL_NAME", session.getString("REAL_NAME", ""))
                        .putExtra("ROLE", session.getString("ROLE", "")).putExtra("REGIONAL", session.getString("REGIONAL", ""));
                context.startActivity(intent2);
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(99);
                return;
            } else if (action.equals("ACTION_LANJUT_KERJA")) {
                // Remind again in one hour.
                long timeInMillis = System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR;
                ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, PendingIntent.getBroadcast(context, 0, new Intent(context, (Class<?>) AbsenReminderReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(99);
                return;
            }
        }
        DbHelper dbHelper = new DbHelper(context);
        String string = context.getSharedPreferences("ARK_SESSION", Context.MODE_PRIVATE).getString("NAME", "");
        // Must match the hari_tanggal key AddAbsenActivity queries with: the same pattern and
        // Indonesian locale, a localized weekday name followed by dd-MM-yyyy.
        String format = new SimpleDateFormat("EEEE, dd-MM-yyyy", new Locale("id", "ID")).format(new Date());
        Cursor rawQuery = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM absen_logs WHERE user_name=? AND hari_tanggal=? LIMIT 1", new String[]{string, format});
        // Stays false both when today has no row and when jam_keluar is null or empty, so a user
        // who never checked in is reminded too.
        boolean checkedOut = false;
        if (rawQuery != null) {
            if (rawQuery.moveToFirst()) {
                String string2 = rawQuery.getString(rawQuery.getColumnIndexOrThrow("jam_keluar"));
                if (string2 != null && !string2.isEmpty()) {
                    checkedOut = true;
                }
            }
            rawQuery.close();
        }
        dbHelper.close();
        if (checkedOut) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O. Creating a channel that already
            // exists does not reset the user's settings for it.
            notificationManager.createNotificationChannel(ReminderChannels.createReminderChannel());
        }
        Intent intent3 = new Intent(context, AbsenReminderReceiver.class);
        intent3.setAction("ACTION_ABSEN_PULANG");
        // Request codes 1 and 2 and the two different actions keep these PendingIntents apart, so
        // FLAG_UPDATE_CURRENT on one does not overwrite the other.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 1, intent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent intent4 = new Intent(context, AbsenReminderReceiver.class);
        intent4.setAction("ACTION_LANJUT_KERJA");
        PendingIntent broadcast2 = PendingIntent.getBroadcast(context, 2, intent4, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, "AbsenReminder");
        Notification notification = notificationBuilder.notification;
        notification.icon = android.R.drawable.ic_dialog_info;
        notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength("Waktunya Absen Pulang!");
        notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength("Anda belum melakukan absen keluar. Mau pulang sekarang?");
        // Priority 1 is the high priority level. Flag 16 is auto-cancel, so tapping the
        // notification body also removes it.
        notificationBuilder.priority = 1;
        notification.flags |= 16;
        notificationBuilder.actions.add(new NotificationCompat.Action(android.R.drawable.ic_menu_send, "ABSEN PULANG", broadcast));
        notificationBuilder.actions.add(new NotificationCompat.Action(android.R.drawable.ic_menu_recent_history, "LANJUT KERJA", broadcast2));
        // A repeat reminder replaces the earlier one under id 99 instead of stacking.
        notificationManager.notify(99, notificationBuilder.build());
    }
}
