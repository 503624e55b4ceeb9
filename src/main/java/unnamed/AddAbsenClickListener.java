/*
 * Handles taps on the attendance screen, and the action code given at construction picks the
 * branch. The submit branch records a check-in by inserting a new absen_logs row with a generated
 * id, the time and a punctuality label. Otherwise it records a check-out by updating the open row.
 * In both cases it then refreshes the activity, passes the record to saveAbsen and finishes. The
 * photo taps open the selfie camera under rules on role, pending state and time of day. The last
 * branch opens the reset dialog at once for owners and after a tap streak for others. All state it
 * reads and writes lives on the AddAbsenActivity passed in.
 */
package unnamed;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;
import android.view.View;
import android.widget.Toast;

import com.quarivik.arkactivation.AddAbsenActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public final class AddAbsenClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 submits check-in or check-out, 1 takes the check-in photo,
     * 2 the check-out photo, and any other value opens the reset dialog.
     */
    public final int action;
    public final AddAbsenActivity activity;

    public AddAbsenClickListener(AddAbsenActivity activity, int n) {
        this.action = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AddAbsenActivity activity = this.activity;
        switch (action) {
            case 0: {
                boolean isOwner = activity.role.equals("OWNER");
                Location location = activity.lastLocation;
                // A location from a mock provider blocks non-owners, and owners skip this check.
                // When no location is known yet (null), the check passes.
                if (location != null && location.isFromMockProvider() && !isOwner) {
                    Toast.makeText(activity, "MATIKAN FAKE GPS!", Toast.LENGTH_LONG).show();
                    return;
                }
                // checkInPending picks the kind of record: when set, a tap records check-in as a
                // new row; otherwise it records check-out by updating the row whose id is
                // activity.absenId.
                if (activity.checkInPending) {
                    if (activity.checkInPhotoPath == null) {
                        Toast.makeText(activity, "Ambil foto masuk dlu!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String jamMasuk = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
                    // The id is "ABS_ARK_" plus a random number below 10000, zero-padded to four
                    // digits, e.g. 42 gives "ABS_ARK_0042", drawn again while absen_logs holds it.
                    String absenId;
                    do {
                        absenId = "ABS_ARK_".concat(String.format("%04d", Integer.valueOf(new Random().nextInt(10000))));
                    } while (DatabaseUtils.queryNumEntries(activity.dbHelper.getReadableDatabase(), "absen_logs", "absen_id = ?", new String[]{absenId}) > 0);
                    String kedisiplinan = "N/A";
                    try {
                        // Only hours and minutes count: 08:15:59 gives 8*60+15 = 495, still Tepat
                        // Waktu, while 08:16:00 gives 496, Kesiangan. A parse failure leaves N/A.
                        int minutes = Integer.parseInt(jamMasuk.split(":")[0]) * 60 + Integer.parseInt(jamMasuk.split(":")[1]);
                        // 480 minutes = 08:00, 495 minutes = 08:15
                        if (minutes <= 480) {
                            kedisiplinan = "Rajin";
                        } else if (minutes <= 495) {
                            kedisiplinan = "Tepat Waktu";
                        } else {
                            kedisiplinan = "Kesiangan";
                        }
                    } catch (Exception ignored) {}
                    SQLiteOpenHelper helper = activity.dbHelper;
                    String userName = activity.userName;
                    String hariTanggal = activity.dateText.getText().toString();
                    // The screen prefixes are stripped so the row holds only the coordinates and
                    // the address text.
                    String latLong = activity.latLongText.getText().toString().replace("GPS: ", "").replace("(OWNER) ", "");
                    String alamat = activity.addressText.getText().toString().replace("Alamat: ", "");
                    String fotoMasuk = activity.checkInPhotoPath;
                    SQLiteDatabase db = helper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("absen_id", absenId);
                    values.put("user_name", userName);
                    values.put("hari_tanggal", hariTanggal);
                    values.put("jam_masuk", jamMasuk);
                    values.put("kedisiplinan", kedisiplinan);
                    values.put("latlong", latLong);
                    values.put("alamat", alamat);
                    values.put("foto_masuk", fotoMasuk);
                    db.insert("absen_logs", null, values);
                    Toast.makeText(activity, "Berhasil Absen Masuk!", Toast.LENGTH_SHORT).show();
                    activity.refreshAbsenState();
                    // saveAbsen gets the same id, check-in time and label just written to the row,
                    // with MASUK and an empty check-out time.
                    activity.saveAbsen(absenId, "MASUK", new Date(), activity.checkInPhotoPath, jamMasuk, "", kedisiplinan);
                    activity.finish();
                    return;
                }
                if (activity.checkOutPhotoPath == null) {
                    Toast.makeText(activity, "Ambil foto keluar dlu!", Toast.LENGTH_SHORT).show();
                    return;
                }
                String jamKeluar = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
                SQLiteOpenHelper helper = activity.dbHelper;
                String[] whereArgs = {activity.absenId};
                String fotoKeluar = activity.checkOutPhotoPath;
                SQLiteDatabase db = helper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("jam_keluar", jamKeluar);
                values.put("foto_keluar", fotoKeluar);
                db.update("absen_logs", values, "absen_id = ?", whereArgs);
                Toast.makeText(activity, "Berhasil Absen Keluar!", Toast.LENGTH_SHORT).show();
                activity.refreshAbsenState();
                // Check-in time and status are read from the screen after refreshAbsenState has
                // run. The status text, minus its prefix, goes where check-in passed the
                // punctuality label.
                String jamMasuk = activity.checkInTimeText.getText().toString();
                String status = activity.statusText.getText().toString().replace("Status: ", "");
                activity.saveAbsen(activity.absenId, "KELUAR", new Date(), activity.checkOutPhotoPath, jamMasuk, jamKeluar, status);
                activity.finish();
                return;
            }
            case 1: {
                // The tap is ignored unless check-in is pending and the
                // check-in icon is not yet visible.
                if (!activity.checkInPending || activity.checkInIcon.getVisibility() == View.VISIBLE) return;
                // Request code 101 marks a check-in photo; case 2 uses 102 for a check-out photo.
                activity.launchSelfieCamera(101);
                return;
            }
            case 2: {
                // Ignored while check-in is still pending or once the check-out icon is visible.
                if (activity.checkInPending || activity.checkOutIcon.getVisibility() == View.VISIBLE) return;
                // Non-owners may only check out from 17:00 on
                if (activity.role.equals("OWNER") || Calendar.getInstance().get(11) >= 17) {
                    activity.launchSelfieCamera(102);
                    return;
                }
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                AlertParams params = (AlertParams) builder.params;
                params.title = "Belum Bisa Pulang";
                params.message = "Absen keluar baru bisa dilakukan mulai pukul 17:00.";
                builder.setPositiveButton("OK", null);
                builder.show();
                return;
            }
            default: {
                if (activity.role.equals("OWNER")) {
                    activity.showResetDialog();
                    return;
                }
                // Non-owners open the dialog by tapping five times in quick succession
                long now = System.currentTimeMillis();
                // Taps less than 500 ms apart extend the streak, and a slower tap restarts it at
                // 1. For example, taps at 0, 300, 600, 900 and 1200 ms reach 5 and open the
                // dialog.
                if (now - activity.lastSeenMillis < 500L) {
                    activity.retryCount++;
                } else {
                    activity.retryCount = 1;
                }
                activity.lastSeenMillis = now;
                if (activity.retryCount < 5) return;
                // Clearing the count makes the next dialog need a fresh streak of five taps.
                activity.retryCount = 0;
                activity.showResetDialog();
                return;
            }
        }
    }
}
