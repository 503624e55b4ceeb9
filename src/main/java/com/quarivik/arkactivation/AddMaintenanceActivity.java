/*
 * Drives the screen where a user records maintenance on one outlet. onCreate reads the role, user
 * names, regional and the outlet JSON from the launching intent, fills the form, builds the
 * dropdowns, asks for camera and fine-location permission and starts location updates every 3000
 * ms. updateGpsStatus is the only method here that enables the submit button, and only once a
 * location exists, the outlet status is SESUAI and the fix is not mocked (OWNER is exempt).
 * Captured photos go to a temp file, then to a TaskDispatcher thread along with the request code.
 * getFirstNonEmptyField is the tolerant JSON lookup used for every outlet value.
 */
package com.quarivik.arkactivation;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.ClientOptions;
import unnamed.ClientSettings;
import unnamed.DbHelper;
import unnamed.DropdownItemListener;
import unnamed.ErrorToastTask;
import unnamed.LocationCallbackAdapter;
import unnamed.LocationClient;
import unnamed.MaintenanceClickListener;
import unnamed.PermissionUtils;
import unnamed.TaskDispatcher;
import unnamed.ZoomPagerAdapter;

/**
 * Public fields let the helper listeners and tasks, which receive this activity, read and update
 * the form state directly.
 */
public class AddMaintenanceActivity extends BaseActivity {

    public ImageView sebImage, sesImage, videoPreview;
    public AutoCompleteTextView blisterConditionDropdown, volumeDropdown, channelDropdown, visibilityDropdown;
    public EditText outletIdInput, mdNameInput, installDateInput, clusterInput, tmNameInput, outletNameInput, remarkInput;
    public TextView distanceLabel, gpsStatusLabel;
    public Button submitButton;

    /**
     * Parsed OUTLET_DATA extra; stays null when the extra is absent, and getFirstNonEmptyField
     * then returns "" for every lookup.
     */
    public JSONObject outletData;
    /**
     * Latest fix from the location callback; null until the first one arrives, and updateGpsStatus
     * and reverseGeocodeAddress bail out or fall back while it is null.
     */
    public Location currentLocation;
    public LocationClient locationClient;
    public LocationCallbackAdapter locationCallback;

    // Datos targets coordinates
    public double targetLatitude = 0, targetLongitude = 0;
    /**
     * Last computed straight-line distance to the target, in metres; left at 0 until
     * updateGpsStatus finds a target with non-zero latitude.
     */
    public float distanceMeters = 0;
    public String role;
    public String userName;
    /**
     * True only when the outlet's status field reads SESUAI, ignoring case; it gates both the
     * camera and the submit button.
     */
    public boolean statusMatched = false;

    // DB Helper penyelamat data
    public DbHelper dbHelper;

    // Variabel Alarm
    public MediaPlayer alarmPlayer;
    /**
     * Temp file the camera writes into; kept across recreation by onSaveInstanceState so
     * onActivityResult can still find it.
     */
    public File currentPhotoFile;
    /**
     * Paths of the two finished photos; a non-null value is what shows the matching check icon
     * after a restore.
     */
    public String sebPhotoPath, sesPhotoPath;
    public String regional;
    public ImageView sebCheckIcon, sesCheckIcon, sebPreview, sesPreview;
    public View sebLayout;
    public String realName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_maintenance);

        // Role is trimmed and upper-cased once here, so later comparisons need not normalise it; a
        // missing extra stays null.
        role = getIntent().getStringExtra("ROLE");
        if (role != null) role = role.trim().toUpperCase();
        userName = getIntent().getStringExtra("USER_NAME");
        realName = getIntent().getStringExtra("REAL_NAME");
        regional = getIntent().getStringExtra("REGIONAL");

        // Inisialisasi DB Helper
        dbHelper = new DbHelper(this);

        // Inisialisasi semua ID Field
        outletIdInput = findViewById(R.id.etIdsMain);
        mdNameInput = findViewById(R.id.etUserMDMain);
        installDateInput = findViewById(R.id.etTglPasangMain);
        clusterInput = findViewById(R.id.etClusterMain);
        tmNameInput = findViewById(R.id.etNamaTM);
        outletNameInput = findViewById(R.id.etNamaTokoMain);
        remarkInput = findViewById(R.id.etRemarkMain);

        blisterConditionDropdown = findViewById(R.id.spKondisiBlister);
        volumeDropdown = findViewById(R.id.spVolume);
        channelDropdown = findViewById(R.id.spChannel);
        visibilityDropdown = findViewById(R.id.spVisibilitas);

        distanceLabel = findViewById(R.id.tvJarakMain);
        gpsStatusLabel = findViewById(R.id.tvStatusGPSMain);

        sebImage = findViewById(R.id.imgSebMain);
        sesImage = findViewById(R.id.imgSesMain);
        sebCheckIcon = findViewById(R.id.checkSebMain);
        sesCheckIcon = findViewById(R.id.checkSesMain);
        sebLayout = findViewById(R.id.layoutSebMain);
        sebPreview = findViewById(R.id.ivPrevSeb);
        sesPreview = findViewById(R.id.ivPrevSes);
        videoPreview = findViewById(R.id.ivPrevVid);
        submitButton = findViewById(R.id.btnSimpanMain);

        findViewById(R.id.btnBackMain).setOnClickListener(v -> {
            finish();
        });

        // The callback is built with code 1 and reused in onPause, so the same instance that was
        // registered is the one removed.
        locationClient = new LocationClient(this, this, LocationClient.API, ClientOptions.DEFAULT, ClientSettings.DEFAULT);
        locationCallback = new LocationCallbackAdapter(this, 1);

        try {
            String dataStr = getIntent().getStringExtra("OUTLET_DATA");
            if (dataStr != null) {
                outletData = new JSONObject(dataStr);
                parseTargetCoordinates();

                // The first non-empty value of MONITORING_ONLINE or status_pemasangan wins; an
                // empty result makes statusMatched false.
                String statusPemasangan = getFirstNonEmptyField(outletData, "MONITORING_ONLINE", "status_pemasangan");
                statusMatched = statusPemasangan.equalsIgnoreCase("SESUAI");

                populateFields();
            }
        } catch (Exception e) {
            // A malformed OUTLET_DATA string closes the screen, and the return skips the dropdown
            // and listener setup below.
            finish();
            return;
        }

        String[] opsiBlister = {"MASIH TERPASANG", "DICOPOT OUTLET", "HILANG", "PINDAH TEMPAT"};
        ArrayAdapter<String> adapterBlister = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, opsiBlister);
        blisterConditionDropdown.setAdapter(adapterBlister);
        blisterConditionDropdown.setOnItemClickListener(new DropdownItemListener(this, 2));

        String[] itemsVol = {"< 1 SLOP", "< 2 SLOP", "> 2 SLOP"};
        volumeDropdown.setAdapter(new ArrayAdapter<>(
                this, android.R.layout.simple_dropdown_item_1line, itemsVol));

        String[] itemsChan = {"AGEN", "SALES"};
        channelDropdown.setAdapter(new ArrayAdapter<>(
                this, android.R.layout.simple_dropdown_item_1line, itemsChan));

        String[] itemsVis = {"KURANG", "BAIK", "SANGAT BAIK"};
        visibilityDropdown.setAdapter(new ArrayAdapter<>(
                this, android.R.layout.simple_dropdown_item_1line, itemsVis));

        // Both photo slots and the submit button share one listener class, told apart by the
        // integer: 1, 2 and 0.
        sebImage.setOnClickListener(new MaintenanceClickListener(this, 1));
        sesImage.setOnClickListener(new MaintenanceClickListener(this, 2));

        // Without fine-location permission this returns early; onResume calls it again, so updates
        // begin once permission is granted and the activity resumes.
        startLocationUpdates();

        submitButton.setOnClickListener(new MaintenanceClickListener(this, 0));

        PermissionUtils.requestPermissions(this, new String[]{
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_FINE_LOCATION
        }, 100);

        // Submit always starts disabled; only updateGpsStatus turns it on.
        submitButton.setEnabled(false);
        submitButton.setAlpha(0.5f);
    }

    /**
     * Reads the first non-empty of three coordinate keys as "lat,lon". For "-6.2, 106.8" the
     * target becomes latitude -6.2 and longitude 106.8. "1,2,3" uses only the first two parts. For
     * "1," split drops the empty tail, so split[1] throws and both values stay 0. A value with no
     * comma also leaves both at 0, which updateGpsStatus reads as no target.
     */
    public final void parseTargetCoordinates() {
        try {
            String latlong = getFirstNonEmptyField(outletData, "LATLONG_MAINTENANCE", "UPDATE_LATLONG", "LATLONG");
            if (!latlong.isEmpty() && latlong.contains(",")) {
                String[] split = latlong.split(",");
                // Both parts are parsed before either is set, so a bad longitude leaves both unset.
                double latitude = Double.parseDouble(split[0].trim());
                targetLongitude = Double.parseDouble(split[1].trim());
                targetLatitude = latitude;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every lookup falls back to "", so an outlet missing a key shows a blank field rather than
     * failing. The cluster field joins two lookups, so two misses give " / ".
     */
    public final void populateFields() {
        outletIdInput.setText(getFirstNonEmptyField(outletData, "KODE_SFA", "OUTLET_ID"));
        mdNameInput.setText(getFirstNonEmptyField(outletData, "NAMA_THL", "USER_MD"));
        installDateInput.setText(getFirstNonEmptyField(outletData, "TGL_JAM", "TANGGAL_PASANG", "tgl_maintenance"));
        clusterInput.setText(getFirstNonEmptyField(outletData, "KODE_CLUSTER") + " / " + getFirstNonEmptyField(outletData, "BRAND"));
        // Prefers the real name passed in and falls back to the login user name.
        tmNameInput.setText(realName != null ? realName : userName);
        outletNameInput.setText(getFirstNonEmptyField(outletData, "NAMA_OUTLET", "nama"));

        // Jalankan task lanjutan di thread terpisah
        new Thread(new ErrorToastTask(this, 1)).start();
    }

    /**
     * Asks for high-accuracy updates every 3000 ms, delivered on the main looper, so the callback
     * can touch views directly.
     */
    public final void startLocationUpdates() {
        if (PermissionUtils.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return;
        LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 3000).build();
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Stops updates and pauses the alarm while hidden; onResume restarts updates, and the next
     * updateGpsStatus call resumes the alarm if the fix is still mocked.
     */
    @Override public final void onPause() { super.onPause(); if (locationClient != null) locationClient.removeLocationUpdates(locationCallback); if (alarmPlayer != null && alarmPlayer.isPlaying()) { alarmPlayer.pause(); } }
    @Override public final void onResume() {
        super.onResume();
        startLocationUpdates();
    }
    /**
     * Restores the photo paths and re-shows the check icons for photos already taken.
     */
    @Override public final void onRestoreInstanceState(Bundle savedInstanceState) { super.onRestoreInstanceState(savedInstanceState); String path = savedInstanceState.getString("CURRENT_PHOTO"); if (path != null) currentPhotoFile = new File(path); sebPhotoPath = savedInstanceState.getString("PATH_SEB"); sesPhotoPath = savedInstanceState.getString("PATH_SES"); if (sebPhotoPath != null) sebCheckIcon.setVisibility(View.VISIBLE); if (sesPhotoPath != null) sesCheckIcon.setVisibility(View.VISIBLE); }
    @Override public final void onSaveInstanceState(Bundle outState) { super.onSaveInstanceState(outState); if (currentPhotoFile != null) outState.putString("CURRENT_PHOTO", currentPhotoFile.getAbsolutePath()); if (sebPhotoPath != null) outState.putString("PATH_SEB", sebPhotoPath); if (sesPhotoPath != null) outState.putString("PATH_SES", sesPhotoPath); }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (alarmPlayer != null) {
            // Release frees the native player; nulling it makes updateGpsStatus create a fresh one
            // if it is ever needed again.
            alarmPlayer.release();
            alarmPlayer = null;
        }
    }

    /**
     * Runs three checks in order, and the first failure disables submit and returns. No fix:
     * nothing changes. Status not SESUAI: red rejection text. Mock location for a non-OWNER:
     * blinking red warning plus a looping alarm. On success it stops the blink and the alarm, then
     * enables submit whether or not a target exists.
     */
    public final void updateGpsStatus() {
        if (currentLocation == null) return;
        if (!statusMatched) {
            gpsStatusLabel.setText("DITOLAK: STATUS BELUM SESUAI");
            gpsStatusLabel.setTextColor(android.graphics.Color.RED);
            submitButton.setEnabled(false);
            submitButton.setAlpha(0.5f);
            return;
        }

        boolean isOwner = "OWNER".equalsIgnoreCase(role);
        // isMock exists from API 31 (S); older releases use isFromMockProvider.
        boolean isSuspiciousMockApp = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? currentLocation.isMock() : currentLocation.isFromMockProvider();

        if (isSuspiciousMockApp && !isOwner) {
            gpsStatusLabel.setText("!!! MATIKAN FAKE GPS !!!");
            gpsStatusLabel.setTextColor(android.graphics.Color.RED);
            Animation blink = new AlphaAnimation(0.0f, 1.0f);
            blink.setDuration(500); blink.setRepeatMode(Animation.REVERSE); blink.setRepeatCount(Animation.INFINITE);
            gpsStatusLabel.startAnimation(blink);
            // The player is created once and reused across calls; the isPlaying check keeps
            // repeated mock fixes from restarting the sound.
            if (alarmPlayer == null) { alarmPlayer = MediaPlayer.create(this, R.raw.stall_alert); if (alarmPlayer != null) alarmPlayer.setLooping(true); }
            if (alarmPlayer != null && !alarmPlayer.isPlaying()) { alarmPlayer.start(); }
            submitButton.setEnabled(false);
            submitButton.setAlpha(0.5f);
            return;
        }

        gpsStatusLabel.setText("STATUS GPS: AKURAT");
        gpsStatusLabel.setTextColor(android.graphics.Color.parseColor("#004A8F"));
        gpsStatusLabel.clearAnimation();
        if (alarmPlayer != null && alarmPlayer.isPlaying()) { alarmPlayer.pause(); }

        // A latitude of exactly 0 counts as no target, so such a point shows the "no original
        // point" label and no distance is computed.
        if (targetLatitude != 0) {
            Location targetLoc = new Location("");
            targetLoc.setLatitude(targetLatitude);
            targetLoc.setLongitude(targetLongitude);
            distanceMeters = currentLocation.distanceTo(targetLoc);
            // Rounded to whole metres, so 12.6 shows as 13 M.
            distanceLabel.setText("JARAK (TESTING): " + Math.round(distanceMeters) + " M");
            distanceLabel.setTextColor(android.graphics.Color.parseColor("#004A8F"));
            submitButton.setEnabled(true);
            submitButton.setAlpha(1.0f);
        } else {
            distanceLabel.setText("JARAK: TITIK ASLI TIDAK ADA");
            submitButton.setEnabled(true);
            submitButton.setAlpha(1.0f);
        }
    }

    /**
     * Returns the first address line of the single geocoder result. With no result or an exception
     * it returns the raw "lat,lon" text, and with no fix it returns "No GPS Info".
     */
    public final String reverseGeocodeAddress() {
        if (currentLocation == null) return "No GPS Info";
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(currentLocation.getLatitude(), currentLocation.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) return addresses.get(0).getAddressLine(0);
        } catch (Exception e) { e.printStackTrace(); }
        return currentLocation.getLatitude() + "," + currentLocation.getLongitude();
    }

    /**
     * The file is created before the camera starts, and its path goes out as EXTRA_OUTPUT through
     * the FileProvider authority, which must match the one declared in the manifest. The request
     * code is passed on unchanged so onActivityResult can tell which photo slot it was.
     */
    public final void launchCamera(int requestCode) {
        if (!statusMatched) { Toast.makeText(this, "Maintenance dilarang sebelum status SESUAI", Toast.LENGTH_SHORT).show(); return; }
        try {
            currentPhotoFile = File.createTempFile("MAIN_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            Uri photoUri = FileProvider.getUriForFile(this, "com.quarivik.arkactivation.fileprovider", currentPhotoFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, requestCode);
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file already exists from createTempFile, so RESULT_OK is what shows the capture
        // actually finished.
        if (resultCode == RESULT_OK && currentPhotoFile != null && currentPhotoFile.exists()) {
            // Proses watermark di thread terpisah agar UI tidak freeze
            submitButton.setEnabled(false);
            Toast.makeText(this, "Memproses watermark...", Toast.LENGTH_SHORT).show();
            Thread watermarkThread = new Thread(new TaskDispatcher(this, currentPhotoFile, requestCode));
            watermarkThread.start();
        }
    }

    /**
     * Marks one row in the local outlets table as DAPAT DIPASANG and stores the chosen blister
     * condition. Lat and lon are written only when coordString contains a comma, so "-6.2,106.8"
     * stores both. A bad number or a null string throws before update, so nothing is written.
     */
    public final void updateOutletStatus(String outletId, String coordString) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("status", "DAPAT DIPASANG");
            cv.put("kondisi_blister", blisterConditionDropdown.getText().toString());
            if (coordString.contains(",")) {
                String[] split = coordString.split(",");
                cv.put("lat", Double.parseDouble(split[0].trim()));
                cv.put("lon", Double.parseDouble(split[1].trim()));
            }
            dbHelper.getWritableDatabase().update("outlets", cv, "outlet_id=?", new String[]{outletId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites Google Drive share links into the thumbnail form at width 1000. The id comes from
     * the id= query value, up to the next &, or from the path segment after /d/. Null or empty
     * gives "". Other hosts, Drive links with neither pattern, and links where no id follows the
     * marker (the split then throws) come back unchanged.
     */
    public static String normalizeDriveUrl(String url) {
        if (url == null || url.isEmpty()) return "";
        if (url.contains("drive.google.com")) {
            try {
                if (url.contains("id=")) {
                    String id = url.split("id=")[1].split("&")[0];
                    return "https://drive.google.com/thumbnail?id=" + id + "&sz=w1000";
                } else if (url.contains("/d/")) {
                    String id = url.split("/d/")[1].split("/")[0];
                    return "https://drive.google.com/thumbnail?id=" + id + "&sz=w1000";
                }
            } catch (Exception e) {}
        }
        return url;
    }

    /**
     * Two passes. First, exact keys in argument order; a blank value or "-" counts as missing.
     * Then every JSON key is compared after lower-casing and dropping spaces, underscores and
     * slashes, so "Kode SFA" matches KODE_SFA. In that pass the JSON key order decides the winner,
     * not the argument order. A null object or no match gives "".
     */
    public static String getFirstNonEmptyField(JSONObject obj, String... keys) {
        if (obj == null) return "";
        for (String k : keys) {
            String val = obj.optString(k, "").trim();
            if (!val.isEmpty() && !val.equals("-")) return val;
        }
        java.util.Iterator<String> it = obj.keys();
        while (it.hasNext()) {
            String realKey = it.next();
            String cleanRealKey = (realKey == null) ? "" : realKey.toLowerCase().replace(" ", "").replace("_", "").replace("/", "").trim();
            for (String k : keys) {
                String cleanK = (k == null) ? "" : k.toLowerCase().replace(" ", "").replace("_", "").replace("/", "").trim();
                if (cleanRealKey.equals(cleanK)) {
                    String val = obj.optString(realKey, "").trim();
                    if (!val.isEmpty() && !val.equals("-")) return val;
                }
            }
        }
        return "";
    }

    /**
     * Empty URLs are dropped first, so position indexes the filtered list: with no before-photo,
     * the after-photo is index 0. If both are empty no dialog opens.
     */
    public final void showZoomDialog(String urlSeb, int position, String urlSes) {
        java.util.List<String> dataList = new java.util.ArrayList<>();
        if (!urlSeb.isEmpty()) dataList.add(urlSeb);
        if (!urlSes.isEmpty()) dataList.add(urlSes);
        if (dataList.isEmpty()) return;

        Dialog zoomDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View zoomView = getLayoutInflater().inflate(R.layout.dialog_zoom_image, null);
        ViewPager2 viewPager = zoomView.findViewById(R.id.viewPagerZoom);
        ProgressBar pb = zoomView.findViewById(R.id.pbZoomLoader);

        viewPager.setAdapter(new ZoomPagerAdapter(this, dataList, pb, zoomDialog));
        viewPager.setCurrentItem(position, false);
        zoomView.findViewById(R.id.btnCloseZoom).setOnClickListener(v -> zoomDialog.dismiss());
        zoomDialog.setContentView(zoomView);
        zoomDialog.show();
    }
}
