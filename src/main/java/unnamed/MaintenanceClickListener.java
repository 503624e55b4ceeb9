/*
 * Click handler for the maintenance screen whose behaviour is picked by the action code given at
 * construction. Code 0 validates the form and queues a maintenance record, codes 1 and 2 pass that
 * number to launchCamera, and any other code closes the activity. Submission reads the activity's
 * dropdowns, inputs, photo paths and location, builds a JSON record, updates the outlet status,
 * enqueues the record for the user and starts SyncService.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.quarivik.arkactivation.AddMaintenanceActivity;
import com.quarivik.arkactivation.SyncService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

public final class MaintenanceClickListener implements View.OnClickListener {
    public final int action;
    public final AddMaintenanceActivity activity;

    public MaintenanceClickListener(AddMaintenanceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Nothing is submitted until the store status has been verified as matching;
                // otherwise the user only gets a long toast.
                if (!activity.statusMatched) {
                    int duration = Toast.LENGTH_LONG;
                    Toast.makeText(activity, "Gagal: Status Toko belum diverifikasi SESUAI.", duration).show();
                } else {
                    String blisterCondition = activity.blisterConditionDropdown.getText().toString();
                    String volume = activity.volumeDropdown.getText().toString();
                    String channel = activity.channelDropdown.getText().toString();
                    String visibility = activity.visibilityDropdown.getText().toString();

                    int shortDuration = Toast.LENGTH_SHORT;

                    // Checks run in order and stop at the first failure with a short toast:
                    // blister condition first, then volume, channel and visibility, then the
                    // photos.
                    if (blisterCondition.isEmpty()) {
                        Toast.makeText(activity, "Kondisi Blister Wajib Diisi!", shortDuration).show();
                    } else if (volume.isEmpty() || channel.isEmpty() || visibility.isEmpty()) {
                        Toast.makeText(activity, "Insight Outlet Wajib Diisi!", shortDuration).show();
                    } else if ((blisterCondition.equals("DICOPOT OUTLET") || blisterCondition.equals("PINDAH TEMPAT")) && activity.sebPhotoPath == null) {
                        Toast.makeText(activity, "Foto Sebelum Maintenance Wajib!", shortDuration).show();
                    } else if (activity.sesPhotoPath == null) {
                        Toast.makeText(activity, "Foto Sesudah Maintenance Wajib!", shortDuration).show();
                    } else {
                        try {
                            final String outletId = activity.outletIdInput.getText().toString();
                            JSONObject json = new JSONObject();

                            String unique_id = AddMaintenanceActivity.getFirstNonEmptyField(activity.outletData, "unique_id", "UNIQUE_ID");
                            // Without a stored id a random one is made: nextInt(900000) + 100000
                            // spans 100000 to 999999, so e.g. 0 gives ATI_100000.
                            if (unique_id.isEmpty()) unique_id = "ATI_" + (new Random().nextInt(900000) + 100000);

                            json.put("unique_id", unique_id);
                            json.put("kode_sfa", outletId);
                            json.put("nama_outlet", activity.outletNameInput.getText().toString());
                            json.put("nama_tm", activity.tmNameInput.getText().toString());
                            // Uses the current device time; Locale.US keeps the date digits ASCII
                            // whatever the device locale.
                            json.put("tgl_maintenance", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date()));

                            // Falls back to 0,0 when no location fix is available.
                            String latLong = "0,0";
                            if (activity.currentLocation != null) {
                                latLong = activity.currentLocation.getLatitude() + "," + activity.currentLocation.getLongitude();
                            }
                            json.put("latlong_maintenance", latLong);
                            // Rounded to whole metres with a unit suffix, e.g. 12.6 becomes 13
                            // meter.
                            json.put("deviasi_main", Math.round(activity.distanceMeters) + " meter");

                            json.put("kondisi_blister", blisterCondition);
                            json.put("remark_maintenance", activity.remarkInput.getText().toString());
                            json.put("volume_minggu", volume);
                            json.put("channel_pembelian", channel);
                            json.put("visibilitas_stok", visibility);
                            json.put("region", activity.regional);
                            json.put("regional", activity.regional);

                            // The after path is known to be non-null here; the before path may be
                            // null and is then sent as an empty string.
                            json.put("path_seb_main", activity.sebPhotoPath != null ? activity.sebPhotoPath : "");
                            json.put("path_ses_main", activity.sesPhotoPath != null ? activity.sesPhotoPath : "");
                            json.put("file_name_seb", "MAIN_SEB_" + outletId);
                            json.put("file_name_ses", "MAIN_SES_" + outletId);
                            json.put("jenis_seb", "foto_sebelum");
                            json.put("jenis_ses", "foto_sesudah");

                            // UPDATE OUTLET STATUS
                            activity.updateOutletStatus(outletId, latLong);

                            // SAVE TO QUEUE
                            activity.dbHelper.enqueue(activity.userName, "maintenance_outlet", json.toString());

                            // AUTO START SYNC SERVICE
                            Intent mainSyncService = new Intent(activity, SyncService.class);
                            // On API 26 and later the service is started as a foreground service,
                            // which then has to call startForeground promptly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                ContextCompat.startForegroundService(activity, mainSyncService);
                            } else {
                                activity.startService(mainSyncService);
                            }

                            Toast.makeText(activity, "Tersimpan di antrean maintenance!", shortDuration).show();
                            // The screen closes only after the record is enqueued, so a failed
                            // save leaves the form open for another try.
                            activity.finish();
                        } catch (Exception e) {
                            // Any failure while building, enqueueing or starting the service is
                            // only logged; no toast is shown and the activity stays open.
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case 1: {
                // Actions 1 and 2 both open the camera, each passing its own number through.
                activity.launchCamera(1);
                break;
            }
            case 2: {
                activity.launchCamera(2);
                break;
            }
            default: {
                activity.finish();
                break;
            }
        }
    }
}
