/*
 * Serves two hosts from one listener. The constructor used decides whether target is an
 * EditOutletActivity with item null, or a MonitoringAdapter with the row's item, and onClick
 * dispatches on that type before switching on kind. On the edit screen the save path validates the
 * photos, builds the outlet's JSON, queues it, updates the local row, starts SyncService and
 * closes the screen. On the monitoring list the actions start viewer intents or queue an audit
 * chosen in a dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.quarivik.arkactivation.EditOutletActivity;
import com.quarivik.arkactivation.SyncService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The outlet buttons of two screens. EditOutletActivity: 0 save, 1-3 the photo slots (camera
 * codes 2, 3, 5), 4 the video, 5 back. A MonitoringAdapter outlet row: 0 map navigation, 1 the
 * video, 2/3 the before/after photo, 4 the audit.
 */
public final class OutletClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Null when built for the edit screen; only the monitoring actions read it.
     */
    public final OutletItem item;
    public final int kind;

    public OutletClickListener(EditOutletActivity activity, int kind) {
        this.target = activity;
        this.item = null;
        this.kind = kind;
    }

    public OutletClickListener(MonitoringAdapter adapter, OutletItem item, int kind) {
        this.target = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Any target that is not the edit screen is cast to MonitoringAdapter, the only other
        // constructor's type.
        if (target instanceof EditOutletActivity) editOutlet((EditOutletActivity) target);
        else monitoringRow((MonitoringAdapter) target, v);
    }

    private void editOutlet(EditOutletActivity act) {
        switch (kind) {
            case 0: save(act); break;
            case 1: act.openCamera(2); break;
            case 2: act.openCamera(3); break;
            case 3: act.openCamera(5); break;
            case 4:
                // onActivityResult reads the recording's path from videoFile.
                try {
                    // The file is created before the intent so its FileProvider URI can be handed
                    // to the camera. Any failure here, such as no camera app to start, lands in
                    // the catch and shows a toast.
                    act.videoFile = File.createTempFile("VID_", ".mp4", act.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(act, "com.quarivik.arkactivation.fileprovider", act.videoFile));
                    act.startActivityForResult(intent, 4);
                } catch (Exception e) {
                    Toast.makeText(act, "Kamera error", Toast.LENGTH_SHORT).show();
                }
                break;
            // Kind 5 and any unknown kind just close the screen.
            default: act.finish(); break;
        }
    }

    /**
     * An installable outlet needs the before, after and display photos, any other status the
     * after photo. The record goes to the upload queue (SyncService uploads each "path_" file and
     * sends the "url_" it gets), and the local outlet row takes the new status and point.
     */
    private static void save(EditOutletActivity act) {
        String status = act.statusDropdown.getText().toString().trim();
        boolean install = status.equalsIgnoreCase("DAPAT DIPASANG");
        // Checks run in order and stop at the first failure: an empty status first, then the
        // before and display photos for an installable outlet, then the after photo for any
        // status. For example, DAPAT DIPASANG with before and display set but no after photo gets
        // the third toast.
        if (status.isEmpty()) {
            Toast.makeText(act, "Status Wajib Diisi!", Toast.LENGTH_SHORT).show();
        } else if (install && (act.beforePhotoUrl == null || act.displayPhotoUrl == null)) {
            Toast.makeText(act, "Foto Sebelum dan Display Wajib!", Toast.LENGTH_SHORT).show();
        } else if (act.afterPhotoUrl == null) {
            Toast.makeText(act, "Foto Sesudah Wajib!", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // Read untrimmed; the same text also names the files, e.g. SEB_ followed by the
                // code.
                String id = act.sfaCodeInput.getText().toString();
                // Without a fix the outlet keeps its stored point.
                String latLong = act.lastLocation != null ? act.lastLocation.getLatitude() + "," + act.lastLocation.getLongitude()
                        : act.latitude + "," + act.longitude;
                // Each path_ and url_ pair starts with the same local value. deviasi rounds
                // distanceMeters, so 12.6 becomes "13 meter", and tgl_jam uses Locale.US so its
                // digits stay ASCII whatever the device language.
                JSONObject json = new JSONObject()
                        .put("unique_id", EditOutletActivity.getJsonValue("UNIQUE_ID", act.outletJson))
                        .put("kode_sfa", id)
                        .put("nama_outlet", act.storeNameInput.getText().toString())
                        .put("nama_pemilik", act.ownerNameInput.getText().toString())
                        .put("alamat", act.addressInput.getText().toString())
                        .put("kota_kab", act.cityDropdown.getText().toString())
                        .put("kecamatan", act.districtDropdown.getText().toString())
                        .put("kelurahan", act.villageInput.getText().toString())
                        .put("kode_cluster", act.clusterInput.getText().toString())
                        .put("nama_thl", act.thlNameInput.getText().toString())
                        .put("status_pemasangan", status)
                        .put("update_latlong", latLong)
                        .put("deviasi", Math.round(act.distanceMeters) + " meter")
                        .put("tgl_jam", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date()))
                        .put("region", act.regional)
                        .put("path_sebelum", act.beforePhotoUrl).put("url_sebelum", act.beforePhotoUrl).put("file_name_sebelum", "SEB_" + id)
                        .put("path_sesudah", act.afterPhotoUrl).put("url_sesudah", act.afterPhotoUrl).put("file_name_sesudah", "SES_" + id)
                        .put("path_display", act.displayPhotoUrl).put("url_display", act.displayPhotoUrl).put("file_name_display", "DISPLAY_" + id)
                        .put("path_video", act.videoUrl).put("url_video", act.videoUrl).put("file_name_video", "VIDEO_" + id)
                        .put("jenis_video", "video_kompensasi");
                // The record is queued before the service starts, so the upload run can find it.
                // saveOutletUpdate then gives the local list the new status and point without
                // waiting for the upload.
                act.outletDbHelper.enqueue(act.userName, "update_outlet", json.toString());
                act.saveOutletUpdate(id, status, latLong, json.toString());
                ContextCompat.startForegroundService(act, new Intent(act, SyncService.class));
                Toast.makeText(act, "Tersimpan di antrean!", Toast.LENGTH_SHORT).show();
                // Reached only when every step succeeds; an exception prints its trace and leaves
                // the form open with no toast.
                act.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The outer try covers the intents started directly here, so a missing Maps app or no viewer
     * for a URL shows the Gagal membuka toast.
     */
    private void monitoringRow(MonitoringAdapter adapter, View v) {
        try {
            switch (kind) {
                case 0: {
                    String ll = item.latitude + "," + item.longitude;
                    Intent map = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + ll + "?q=" + ll));
                    // Pinned to the Maps package, so a device without that app throws into the
                    // catch.
                    map.setPackage("com.google.android.apps.maps");
                    adapter.activity.startActivity(map);
                    break;
                }
                case 1:
                case 2:
                case 3: {
                    // Kind 1 opens the video, 2 the before photo and 3 the after photo.
                    String url = kind == 1 ? item.videoUrl : kind == 2 ? item.photoBeforeUrl : item.photoAfterUrl;
                    adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    break;
                }
                default: {
                    // The audit result goes to the upload queue; the button shows it is done, as
                    // the row does for an audited outlet.
                    String[] results = {"SESUAI", "TIDAK SESUAI"};
                    // The item callback runs after onClick has returned, outside the outer try, so
                    // it carries its own catch; the result text sent is the chosen entry of
                    // results.
                    new AlertDialog.Builder(adapter.activity).setTitle("Audit " + item.name).setItems(results, (d, which) -> {
                        try {
                            // The user comes from the ARK_SESSION preferences and is empty when no
                            // NAME is stored.
                            String user = adapter.activity.getSharedPreferences("ARK_SESSION", Context.MODE_PRIVATE).getString("NAME", "");
                            new DbHelper(adapter.activity).enqueue(user, "audit_outlet", new JSONObject().put("kode_sfa", item.code)
                                    .put("nama_outlet", item.name).put("remark_audit", results[which]).toString());
                            // Disabling the view blocks a second audit from the same button; the
                            // cast assumes the clicked view is a TextView, as a Button is.
                            v.setEnabled(false);
                            v.setAlpha(0.5f);
                            ((TextView) v).setText("SUDAH DIAUDIT");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).show();
                    break;
                }
            }
        } catch (Exception e) {
            Toast.makeText(adapter.activity, "Gagal membuka", Toast.LENGTH_SHORT).show();
        }
    }
}
