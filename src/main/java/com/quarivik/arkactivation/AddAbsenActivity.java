/*
 * Drives the daily attendance screen: a check-in followed by a check-out, each backed by a selfie
 * taken with a GPS fix. refreshAbsenState reads today's absen_logs row and sets the buttons, times
 * and photos for one of three states: none, checked in, or checked out. launchSelfieCamera gates
 * the camera on a location fix, mock-location detection and automatic time, except for the OWNER
 * role. The camera writes to photoFile, and onActivityResult runs ML Kit face detection on it
 * before handing off to SmileSelfieSaver. saveAbsen queues a JSON record in DbHelper and starts
 * SyncService. onCreate also arms the 17:30 AbsenReminderReceiver alarm, and location updates run
 * only between onResume and onPause.
 */
package com.quarivik.arkactivation;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.WorkSource;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.AddAbsenClickListener;
import unnamed.AlertDialogBuilder;
import unnamed.BaseActivity;
import unnamed.BitmapFailureListener;
import unnamed.ClientOptions;
import unnamed.DbHelper;
import unnamed.DialogClickListener;
import unnamed.DialogParams;
import unnamed.ExecutorHolder;
import unnamed.LocationCallbackAdapter;
import unnamed.LocationClient;
import unnamed.LocationPriorityConfig;
import unnamed.MainThreadExecutor;
import unnamed.PendingTask;
import unnamed.PendingTaskImpl;
import unnamed.PermissionUtils;
import unnamed.SmileSelfieSaver;

public class AddAbsenActivity extends BaseActivity {
    public ImageView checkInIcon;
    /**
     * Holds the foto_masuk path from today's row, or null before refreshAbsenState finds one.
     */
    public String checkInPhotoPath;
    public ImageView checkOutIcon;
    public String checkOutPhotoPath;
    public TextView dateText;
    public MediaPlayer mediaPlayer;
    public Button submitButton;
    /**
     * The file the camera app writes the selfie into. It is saved in onSaveInstanceState and
     * restored in onCreate so onActivityResult can still find it after the screen is recreated.
     */
    public File photoFile;
    public String userName, role, realName, regional;
    public TextView latLongText, addressText, checkInTimeText, checkOutTimeText, statusText;
    public ImageView checkInPhoto, checkOutPhoto;
    /**
     * Set only by refreshAbsenState: true when today has no row, false once a check-in row exists.
     */
    public boolean checkInPending = true;
    public DbHelper dbHelper;
    public LocationClient locationClient;
    public LocationCallbackAdapter locationCallback;
    /**
     * Must be non-null before launchSelfieCamera lets a photo be taken. A mock-provider fix blocks
     * non-owners.
     */
    public Location lastLocation;
    public String absenId;
    public TextView headerText;
    public int retryCount = 0;
    public long lastSeenMillis = 0;

    /**
     * Depth-first search in child order that returns the first TextView whose text contains the
     * header phrase, or null. A null group or no match yields null, and onCreate then simply
     * attaches no click listener.
     */
    public static TextView findHeaderText(ViewGroup vg) {
        if (vg != null) {
            for (int i = 0; i < vg.getChildCount(); i++) {
                View c = vg.getChildAt(i);
                if (c instanceof TextView && ((TextView) c).getText().toString().contains("SISTEM ABSENSI DIGITAL"))
                    return (TextView) c;
                if (c instanceof ViewGroup) { 
                    TextView res = findHeaderText((ViewGroup) c); 
                    if (res != null) return res; 
                }
            }
        }
        return null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled capture leaves photoFile unprocessed.
        if (resultCode != RESULT_OK) {
            return;
        }
        // If photoFile is null here, getAbsolutePath throws, and the catch below only logs it.
        final File file = this.photoFile;
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // A sample size of 2 halves each dimension, so a 4000x3000 capture decodes as
            // 2000x1500, a quarter of the pixels.
            opt.inSampleSize = 2;
            final Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath(), opt);
            if (decodeFile != null) {
                // Mode value 2 selects the accurate performance mode and all classifications.
                // Faces smaller than 35% of the image width are ignored. The EXIF rotation tells
                // the detector how the bitmap is turned, so a sideways camera JPEG is still read
                // upright.
                PendingTask task = FaceDetection.getClient(new FaceDetectorOptions.Builder()
                    .setPerformanceMode(2)
                    .setClassificationMode(2)
                    .setMinFaceSize(0.35f)
                    .build())
                        .process(InputImage.fromBitmap(decodeFile, new ExifInterface(file.getAbsolutePath()).getRotationDegrees()));
                // The requestCode given to launchSelfieCamera is passed through here, so the saver
                // can tell which photo slot the shot belongs to.
                SmileSelfieSaver saver = new SmileSelfieSaver(this, file, requestCode, decodeFile);
                PendingTaskImpl taskImpl = (PendingTaskImpl) task;
                MainThreadExecutor executor = ExecutorHolder.MAIN_THREAD;
                taskImpl.addSuccessListener(executor, saver);
                // Both listeners run on the main thread executor, so they may touch views.
                taskImpl.addFailureListener(executor, new BitmapFailureListener(1, decodeFile));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_absen);
        this.userName = getIntent().getStringExtra("USER_NAME");
        this.realName = getIntent().getStringExtra("REAL_NAME");
        String stringExtra = getIntent().getStringExtra("ROLE");
        this.role = stringExtra;
        // Normalised to trimmed upper case and never null, so launchSelfieCamera's equals("OWNER")
        // matches " owner " and cannot throw.
        if (stringExtra == null) {
            this.role = "";
        } else {
            this.role = stringExtra.trim().toUpperCase();
        }
        this.regional = getIntent().getStringExtra("REGIONAL");
        // A screen recreated while the camera was open gets back the file the camera writes to.
        if (bundle != null && bundle.getString("photoFile") != null) {
            this.photoFile = new File(bundle.getString("photoFile"));
        }
        this.dbHelper = new DbHelper(this);
        // Finds the header by its displayed text rather than an id, so changing that text in the
        // layout drops the header's click listener.
        this.headerText = findHeaderText((ViewGroup) findViewById(android.R.id.content));
        this.dateText = (TextView) findViewById(R.id.tvHariTanggal);
        this.checkInTimeText = (TextView) findViewById(R.id.tvJamMasuk);
        this.checkOutTimeText = (TextView) findViewById(R.id.tvJamKeluar);
        this.statusText = (TextView) findViewById(R.id.tvStatusDisiplin);
        this.latLongText = (TextView) findViewById(R.id.tvLatLong);
        this.addressText = (TextView) findViewById(R.id.tvAlamat);
        this.checkInPhoto = (ImageView) findViewById(R.id.imgFotoMasuk);
        this.checkOutPhoto = (ImageView) findViewById(R.id.imgFotoKeluar);
        this.checkInIcon = (ImageView) findViewById(R.id.checkMasuk);
        this.checkOutIcon = (ImageView) findViewById(R.id.checkKeluar);
        Button button = (Button) findViewById(R.id.btnAbsenMasuk);
        this.submitButton = button;
        button.setText("SUBMIT");
        this.dateText.setText(new SimpleDateFormat("EEEE, dd-MM-yyyy", new Locale("id", "ID")).format(new Date()));
        this.locationClient = new LocationClient(this, this, LocationClient.API, ClientOptions.DEFAULT_OPTIONS, LocationPriorityConfig.DEFAULT_PRIORITY);
        this.locationCallback = new LocationCallbackAdapter(this, 0);
        // Must run after every view above is bound, because it writes to them.
        refreshAbsenState();
        View view3 = this.headerText;
        if (view3 != null) {
            view3.setOnClickListener(new AddAbsenClickListener(this, 3));
        }
        // Schedule the check-out reminder for 17:30, moving to the next day if that time has passed.
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND. Opened at 09:00, this
        // targets 17:30 today. Opened at 18:00, 17:30 has passed, so field 6 (DAY_OF_YEAR) moves
        // it to 17:30 tomorrow.
        calendar.set(11, 17);
        calendar.set(12, 30);
        calendar.set(13, 0);
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(6, 1);
        }
        long timeInMillis = calendar.getTimeInMillis();
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, PendingIntent.getBroadcast(this, 0, new Intent(this, (Class<?>) AbsenReminderReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        this.submitButton.setOnClickListener(new AddAbsenClickListener(this, 0));
        this.checkInPhoto.setOnClickListener(new AddAbsenClickListener(this, 1));
        this.checkOutPhoto.setOnClickListener(new AddAbsenClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            try {
                // stop is wrapped because a player in a bad state can throw. release still runs
                // afterwards either way.
                if (mediaPlayer.isPlaying()) {
                    this.mediaPlayer.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        LocationClient locationClient = this.locationClient;
        if (locationClient != null) {
            LocationCallbackAdapter locationCallbackAdapter = this.locationCallback;
            if (locationCallbackAdapter != null) {
                locationClient.removeLocationUpdates(locationCallbackAdapter);
            }
        }
    }

    @Override
    public final void onPause() {
        LocationCallbackAdapter locationCallbackAdapter;
        super.onPause();
        LocationClient locationClient2 = this.locationClient;
        // Either field may be null if onCreate did not finish, in which case there is nothing to
        // unregister.
        if (locationClient2 == null || (locationCallbackAdapter = this.locationCallback) == null) {
            return;
        }
        locationClient2.removeLocationUpdates(locationCallbackAdapter);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Only the path is stored. onCreate rebuilds the File from it.
        if (this.photoFile != null) {
            bundle.putString("photoFile", this.photoFile.getAbsolutePath());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Asked for on every resume, since onPause stops them (the selfie camera pauses this screen).
        if (PermissionUtils.hasPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            // A zero result is treated as granted. Requests high-accuracy fixes every 5000 ms,
            // delivered on the main looper. Without the permission no fix arrives, and
            // launchSelfieCamera keeps showing its waiting toast.
            this.locationClient.requestLocationUpdates(new LocationRequest(Priority.PRIORITY_HIGH_ACCURACY, 5000L, 5000L, 5000L, Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0f, true, 5000L, 0, 0, null, false, new WorkSource((WorkSource) null), null), this.locationCallback, Looper.getMainLooper());
        }
    }

    public final void saveAbsen(String absenId, String type, Date date, String photoPath, String jamMasuk, String jamKeluar, String kedisiplinan) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("absen_id", absenId);
            // The display name is preferred when it is non-empty, but the record below is still
            // keyed by userName.
            jSONObject.put("user_name", (this.realName != null && !this.realName.isEmpty()) ? this.realName : this.userName);
            jSONObject.put("type", type);
            jSONObject.put("jam_masuk", jamMasuk);
            jSONObject.put("jam_keluar", jamKeluar);
            jSONObject.put("kedisiplinan", kedisiplinan);
            jSONObject.put("waktu_hp", new SimpleDateFormat("EEEE, dd-MM-yyyy HH:mm:ss", new Locale("id", "ID")).format(date));
            // Takes the coordinates and address from the on-screen labels, stripping the "GPS: ",
            // "(OWNER) " and "Alamat: " prefixes. Changing those label formats changes the stored
            // values.
            jSONObject.put("latlong", this.latLongText.getText().toString().replace("GPS: ", "").replace("(OWNER) ", ""));
            jSONObject.put("alamat", this.addressText.getText().toString().replace("Alamat: ", ""));
            jSONObject.put("app_version", "8.4");
            // Any type other than "MASUK" stores its photo under path_keluar. A null path is
            // stored as an empty string.
            String photoKey = type.equals("MASUK") ? "path_masuk" : "path_keluar";
            if (photoPath == null) photoPath = "";
            jSONObject.put(photoKey, photoPath);
            // The record is queued locally before syncing, so it survives if the sync service
            // cannot reach the network.
            this.dbHelper.saveRecord(this.userName, "absen", jSONObject.toString());
            Intent intent = new Intent(this, SyncService.class);
            // From Android O a background start needs startForegroundService, which obliges the
            // service to call startForeground soon after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, intent);
            } else {
                startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshAbsenState() {
        // Keys on the same user name and Indonesian-locale date string as AbsenReminderReceiver,
        // with LIMIT 1 so only the first matching row counts.
        Cursor rawQuery = this.dbHelper.getReadableDatabase().rawQuery("SELECT * FROM absen_logs WHERE user_name=? AND hari_tanggal=? LIMIT 1", new String[]{this.userName, new SimpleDateFormat("EEEE, dd-MM-yyyy", new Locale("id", "ID")).format(new Date())});
        if (rawQuery != null && rawQuery.moveToFirst()) {
            this.absenId = rawQuery.getString(rawQuery.getColumnIndexOrThrow("absen_id"));
            this.checkInTimeText.setText(rawQuery.getString(rawQuery.getColumnIndexOrThrow("jam_masuk")));
            this.statusText.setText("Status: " + rawQuery.getString(rawQuery.getColumnIndexOrThrow("kedisiplinan")));
            this.checkInIcon.setVisibility(View.VISIBLE);
            this.checkInPhotoPath = rawQuery.getString(rawQuery.getColumnIndexOrThrow("foto_masuk"));
            // Photos are decoded at half size, as in onActivityResult. A missing file leaves a
            // null bitmap in the view.
            if (this.checkInPhotoPath != null && !this.checkInPhotoPath.isEmpty()) {
                BitmapFactory.Options options = new BitmapFactory.Options(); 
                options.inSampleSize = 2;
                this.checkInPhoto.setImageBitmap(BitmapFactory.decodeFile(this.checkInPhotoPath, options));
            }
            String string2 = rawQuery.getString(rawQuery.getColumnIndexOrThrow("jam_keluar"));
            // Checked out: the submit button is hidden, so nothing more can be submitted for
            // today.
            if (string2 != null && !string2.isEmpty()) {
                this.checkOutTimeText.setText(string2);
                this.checkOutIcon.setVisibility(View.VISIBLE);
                this.submitButton.setVisibility(View.GONE);
                this.checkInPending = false;
                this.checkOutPhotoPath = rawQuery.getString(rawQuery.getColumnIndexOrThrow("foto_keluar"));
                if (this.checkOutPhotoPath != null && !this.checkOutPhotoPath.isEmpty()) {
                    BitmapFactory.Options options = new BitmapFactory.Options(); 
                    options.inSampleSize = 2;
                    this.checkOutPhoto.setImageBitmap(BitmapFactory.decodeFile(this.checkOutPhotoPath, options));
                }
            } else {
                // Checked in only: the same button now serves the check-out.
                this.checkInPending = false;
                this.submitButton.setVisibility(View.VISIBLE);
                this.submitButton.setText("SUBMIT PULANG");
            }
            rawQuery.close();
        } else {
            if (rawQuery != null) {
                rawQuery.close();
            }
            // No row yet: everything is reset to the pre-check-in placeholders, including after a
            // reset clears today's data.
            this.checkInPending = true;
            this.submitButton.setVisibility(View.VISIBLE);
            this.submitButton.setText("SUBMIT MASUK");
            this.checkInTimeText.setText("--:--:--");
            this.checkOutTimeText.setText("--:--:--");
            this.checkInIcon.setVisibility(View.GONE);
            this.checkOutIcon.setVisibility(View.GONE);
            this.checkInPhoto.setImageResource(android.R.drawable.ic_menu_camera);
            this.checkOutPhoto.setImageResource(android.R.drawable.ic_menu_camera);
        }
    }

    public final void showResetDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        DialogParams alertParams = (DialogParams) builder.params;
        alertParams.title = "Reset Absen";
        alertParams.message = "Hapus data absen lokal hari ini?";
        // Only the positive button has a handler. The negative button carries just its label.
        builder.setPositiveButton("YA", new DialogClickListener(this, 1));
        alertParams.negativeButtonText = "TIDAK";
        builder.show();
    }

    public final void launchSelfieCamera(int requestCode) {
        boolean isOwner = this.role.equals("OWNER");
        // The checks run in order: fix present, not mocked unless owner, then automatic time
        // unless owner. The owner role skips both the mock check and the time check.
        if (this.lastLocation == null) {
            Toast.makeText(this, "Menunggu GPS...", Toast.LENGTH_SHORT).show();
        } else if (this.lastLocation.isFromMockProvider() && !isOwner) {
            Toast.makeText(this, "FAKE GPS TERDETEKSI!", Toast.LENGTH_LONG).show();
        } else if (isOwner || Settings.Global.getInt(getContentResolver(), "auto_time", 0) == 1) {
            try {
                // Creates a uniquely named SELFIE_*.jpg in the app's external pictures directory
                // and remembers it, because the camera returns no image data and onActivityResult
                // reads this file.
                File createTempFile = File.createTempFile("SELFIE_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                this.photoFile = createTempFile;
                // The authority must match the FileProvider declared for the app. An unknown
                // authority throws and lands in the camera error toast.
                Uri uriD = FileProvider.getUriForFile(this, "com.quarivik.arkactivation.fileprovider", createTempFile);
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The "output" extra tells the camera app where to write the full-size image. The
                // facing extra of 1 asks for the front camera, which camera apps may ignore.
                intent.putExtra("output", uriD);
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                Toast.makeText(this, "Kamera error", Toast.LENGTH_SHORT).show();
            }
        } else {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            DialogParams alertParams = (DialogParams) builder.params;
            alertParams.title = "Waktu Tidak Valid";
            alertParams.message = "Aktifkan 'Waktu Otomatis'.";
            builder.setPositiveButton("Pengaturan", new DialogClickListener(this, 0));
            builder.show();
        }
    }
}
