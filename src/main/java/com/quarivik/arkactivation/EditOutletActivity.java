/*
 * Edits an existing outlet record. onCreate reads the user fields and the outlet JSON from the
 * launching intent, then fills a form whose identity fields are locked. It tracks GPS while the
 * screen is in the foreground and takes camera photos, which it stamps with region, time, user
 * name, address and coordinates. Changes are written to the local "outlets" table. parseLatLong
 * and fillForm must run after the views are mapped and the status watcher is attached. The photo
 * flow shares photoFile between openCamera and onActivityResult, and the stamp reads lastLocation.
 */
package com.quarivik.arkactivation;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.ArkSyncConfig;
import unnamed.LocationApiInfo;
import unnamed.LocationPriorityConfig;
import unnamed.BaseActivity;
import unnamed.OutletClickListener;
import unnamed.SearchTextWatcher;
import unnamed.LocationCallbackAdapter;
import unnamed.LocationClient;
import unnamed.PermissionUtils;
import unnamed.DbHelper;

public class EditOutletActivity extends BaseActivity {

    public EditText sfaCodeInput, thlNameInput, clusterInput, villageInput;
    public AutoCompleteTextView statusDropdown, cityDropdown, districtDropdown;
    public EditText storeNameInput, ownerNameInput, addressInput;
    public TextView distanceText, gpsStatusText; // TextView GPS
    public LocationClient locationProvider;
    public LocationCallbackAdapter locationCallback; // Callback GPS
    /**
     * Most recent GPS fix. While it is null, the stamp prints "0,0" as coordinates and the address
     * lookup returns "No GPS Info".
     */
    public Location lastLocation;

    public ImageView beforePhoto, afterPhoto, displayPhoto, videoPhoto;
    public ImageView beforeCheck, afterCheck, displayCheck, videoCheck;
    public TextInputLayout storeNameLayout, ownerNameLayout, addressLayout;
    public View beforeLayout, afterLayout, displayLayout, videoLayout;
    public Button saveButton;

    /**
     * Each slot holds the URL read from the outlet JSON, or the local absolute path after a new
     * capture; null means nothing is stored for that slot.
     */
    public String beforePhotoUrl, afterPhotoUrl, displayPhotoUrl, videoUrl;
    public String userName, realName, regional, role = "";
    public JSONObject outletJson;
    public DbHelper outletDbHelper;
    /**
     * Filled by parseLatLong from the outlet's stored coordinates; both stay 0.0 when no usable
     * value parses.
     */
    public double latitude = 0.0, longitude = 0.0;
    public float distanceMeters = 0.0f;
    /**
     * Released in onDestroy and paused in onPause; nothing in this class creates it.
     */
    public MediaPlayer mediaPlayer;
    public final int primaryColor = android.graphics.Color.parseColor("#004A8F");

    /** Turns a decoded camera photo upright by the file's orientation tag, which a re-encode drops. */
    public static Bitmap rotateUpright(String path, Bitmap bitmap) throws IOException {
        // The orientation tag is read before the null check, so an unreadable file throws
        // IOException even when decoding already returned null.
        int degrees = new ExifInterface(path).getRotationDegrees();
        if (bitmap == null || degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Returns a new bitmap with the rotation applied; a 4000x3000 image tagged 90 degrees
        // comes back as 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Returns the value of the first key, in iteration order, that equals the target ignoring
     * case, or that matches after removing underscores and slashes from both sides. For example,
     * target "KOTA/KAB" and key "kota_kab" both reduce to "KOTAKAB" and match. Returns "" for a
     * null object or when no key matches.
     */
    public static String getJsonValue(String keyTarget, JSONObject json) {
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equalsIgnoreCase(keyTarget) || key.replace("_", "").replace("/", "").equalsIgnoreCase(keyTarget.replace("_", "").replace("/", ""))) {
                    return json.optString(key, "");
                }
            }
        }
        return "";
    }

    /**
     * photoFile is replaced on every openCamera call, so only one photo capture can be pending at
     * a time; videoFile is read when request code 4 returns.
     */
    public File videoFile, photoFile;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Light mode is fixed before super.onCreate and before the layout is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_outlet);

        // Ambil data User dari Intent
        String rawRole = getIntent().getStringExtra("ROLE");
        // A missing role becomes ""; otherwise it is trimmed and upper-cased, so " sup " becomes
        // "SUP".
        this.role = (rawRole == null) ? "" : rawRole.trim().toUpperCase();
        this.userName = getIntent().getStringExtra("USER_NAME");
        this.realName = getIntent().getStringExtra("REAL_NAME");
        this.regional = getIntent().getStringExtra("REGIONAL");

        // Inisialisasi Database Helper HANYA di onCreate
        outletDbHelper = new DbHelper(this);

        // --- 1. MAPPING VIEW ---
        sfaCodeInput = findViewById(R.id.etIds);
        thlNameInput = findViewById(R.id.etUserMD);
        clusterInput = findViewById(R.id.etCluster);
        villageInput = findViewById(R.id.etKel);
        statusDropdown = findViewById(R.id.spStatus);
        storeNameInput = findViewById(R.id.etNamaToko);
        ownerNameInput = findViewById(R.id.etNamaPemilik);
        addressInput = findViewById(R.id.etAlamat);
        cityDropdown = findViewById(R.id.acKabEdit);
        districtDropdown = findViewById(R.id.acKecEdit);

        // GPS Views
        distanceText = findViewById(R.id.tvJarak);
        gpsStatusText = findViewById(R.id.tvStatusGPS); // PENTING: Mapping TextView status GPS

        beforePhoto = findViewById(R.id.imgSebelum);
        afterPhoto = findViewById(R.id.imgSesudah);
        displayPhoto = findViewById(R.id.imgDisplay);
        videoPhoto = findViewById(R.id.imgVideo);

        beforeCheck = findViewById(R.id.checkSebelum);
        afterCheck = findViewById(R.id.checkSesudah);
        displayCheck = findViewById(R.id.checkDisplay);
        videoCheck = findViewById(R.id.checkVideo);

        storeNameLayout = findViewById(R.id.tilNamaToko);
        ownerNameLayout = findViewById(R.id.tilNamaPemilik);
        addressLayout = findViewById(R.id.tilAlamat);
        beforeLayout = findViewById(R.id.layoutSebelum);
        afterLayout = findViewById(R.id.layoutSesudah);
        displayLayout = findViewById(R.id.layoutDisplay);
        videoLayout = findViewById(R.id.layoutVideo);
        saveButton = findViewById(R.id.btnSimpan);

        // One listener class serves the back button, the four media tiles and the save button; the
        // integer passed with this activity tells them apart.
        findViewById(R.id.btnBackEdit).setOnClickListener(new OutletClickListener(this, 5));

        // INISIALISASI LOCATION CLIENT DAN CALLBACK
        int locationApiLevel = LocationApiInfo.API_LEVEL;
        locationProvider = new LocationClient(this, this, LocationClient.CLIENT_KEY, ArkSyncConfig.SYNC_INTERVAL, LocationPriorityConfig.PRIORITY_HIGH_ACCURACY);
        locationCallback = new LocationCallbackAdapter(this, 3);

        // Setup Dropdown Status
        String[] statusOptions = {"DAPAT DIPASANG", "TUTUP/TIDAK DITEMUKAN", "KONTRAK KOMPETITOR", "TIDAK TERTARIK", "TIDAK ADA RUANG"};
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, statusOptions);
        statusDropdown.setAdapter(statusAdapter);
        // The text is set with filtering off, so no suggestion list pops up. The watcher is
        // attached only on the next step, so visibility is applied here by hand for the default
        // status.
        statusDropdown.setText(statusOptions[0], false);
        updateVisibility(statusOptions[0]);

        statusDropdown.addTextChangedListener(new SearchTextWatcher(this, 0));

        // Without OUTLET_DATA the form keeps its defaults. Invalid JSON, or an exception from
        // fillForm, finishes the activity before any listeners or location updates are set up.
        // parseLatLong catches its own errors.
        try {
            String outletDataString = getIntent().getStringExtra("OUTLET_DATA");
            if (outletDataString != null) {
                outletJson = new JSONObject(outletDataString);
                parseLatLong();
                fillForm();
            }
        } catch (Exception e) {
            finish();
            return;
        }

        beforePhoto.setOnClickListener(new OutletClickListener(this, 1));
        afterPhoto.setOnClickListener(new OutletClickListener(this, 2));
        displayPhoto.setOnClickListener(new OutletClickListener(this, 3));
        videoPhoto.setOnClickListener(new OutletClickListener(this, 4));

        // Panggil updates
        startLocationUpdates();

        saveButton.setOnClickListener(new OutletClickListener(this, 0));

        // Gabung dalam satu requestPermissions
        PermissionUtils.requestPermissions(this,
                new String[]{
                        Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION
                }, 100);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The player is nulled after release so later checks in onPause see it as gone.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stopping updates here and restarting them in onResume keeps GPS active only while the
        // screen is in the foreground.
        if(locationProvider != null) {
            locationProvider.removeLocationUpdates(locationCallback); // GPS: Remove updates
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        startLocationUpdates(); // GPS: Start updates
    }

    public final String getAddressFromLocation() {
        // Without a fix this returns a fixed message. Otherwise the geocoder's first address line
        // is returned; the lookup runs synchronously on the calling thread.
        if (lastLocation == null) return "No GPS Info";
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty())
                return addresses.get(0).getAddressLine(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Used when the geocoder throws or finds nothing, e.g. "-6.2,106.8" in Double's default
        // formatting.
        return lastLocation.getLatitude() + "," + lastLocation.getLongitude();
    }

    public final void parseLatLong() {
        try {
            // Jika form EDIT, data diambil dari data outlet lama (UPDATE_LATLONG)
            String latLongRaw = getJsonValue("UPDATE_LATLONG", outletJson);
            if (latLongRaw.isEmpty() || latLongRaw.equals("-") || latLongRaw.equals("0,0")) {
                latLongRaw = getJsonValue("LATLONG", outletJson);
            }
            // A value without a comma leaves both fields unchanged; a number that fails to parse
            // is caught and logged below.
            if (!latLongRaw.isEmpty() && latLongRaw.contains(",")) {
                String[] parts = latLongRaw.split(",");
                latitude = Double.parseDouble(parts[0].trim());
                longitude = Double.parseDouble(parts[1].trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fillForm() {
        // SFA code, store name, field worker name, cluster, village, city and district are locked,
        // while owner name and address stay editable.
        sfaCodeInput.setText(getJsonValue("KODE_SFA", outletJson));
        sfaCodeInput.setEnabled(false);
        storeNameInput.setText(getJsonValue("NAMA_OUTLET", outletJson));
        storeNameInput.setEnabled(false);
        ownerNameInput.setText(getJsonValue("NAMA_PEMILIK", outletJson));

        String thlVal = getJsonValue("NAMA_THL", outletJson);
        if (thlVal.isEmpty()) {
            // If the record has no worker name, the logged-in real name is used, then the user
            // name, then an empty string.
            thlVal = (realName != null && !realName.isEmpty()) ? realName : (userName != null ? userName : "");
        }
        thlNameInput.setText(thlVal);
        thlNameInput.setEnabled(false);

        addressInput.setText(getJsonValue("ALAMAT", outletJson));
        clusterInput.setText(getJsonValue("KODE_CLUSTER", outletJson));
        clusterInput.setEnabled(false);

        String kelVal = getJsonValue("KELURAHAN", outletJson);
        // Alternate short keys are tried when the long form is absent or empty; the same applies
        // to KECAMATAN and KEC below.
        if (kelVal.isEmpty()) kelVal = getJsonValue("KEL", outletJson);
        villageInput.setText(kelVal);
        villageInput.setEnabled(false);

        cityDropdown.setText(getJsonValue("KOTA/KAB", outletJson), false);
        cityDropdown.setEnabled(false);

        String kecVal = getJsonValue("KECAMATAN", outletJson);
        if (kecVal.isEmpty()) kecVal = getJsonValue("KEC", outletJson);
        districtDropdown.setText(kecVal, false);
        districtDropdown.setEnabled(false);

        beforePhotoUrl = getJsonValue("URL_SEBELUM", outletJson);
        // An empty URL becomes null; a present one shows the slot's check mark. The same rule
        // applies to the three slots that follow.
        if (beforePhotoUrl == null || beforePhotoUrl.isEmpty()) beforePhotoUrl = null;
        else if (beforeCheck != null) beforeCheck.setVisibility(View.VISIBLE);

        afterPhotoUrl = getJsonValue("URL_SESUDAH", outletJson);
        if (afterPhotoUrl == null || afterPhotoUrl.isEmpty()) afterPhotoUrl = null;
        else if (afterCheck != null) afterCheck.setVisibility(View.VISIBLE);

        displayPhotoUrl = getJsonValue("URL_DISPLAY", outletJson);
        if (displayPhotoUrl == null || displayPhotoUrl.isEmpty()) displayPhotoUrl = null;
        else if (displayCheck != null) displayCheck.setVisibility(View.VISIBLE);

        videoUrl = getJsonValue("URL_VIDEO", outletJson);
        if (videoUrl == null || videoUrl.isEmpty()) videoUrl = null;
        else if (videoCheck != null) videoCheck.setVisibility(View.VISIBLE);

        String statusVal = getJsonValue("STATUS_PEMASANGAN", outletJson);
        // A stored status replaces the default and recomputes which sections show. An empty value
        // keeps "DAPAT DIPASANG".
        if (!statusVal.isEmpty()) {
            statusDropdown.setText(statusVal, false);
            updateVisibility(statusVal);
        }
    }

    // Mulai update lokasi jika izin lokasi sudah diberikan
    public final void startLocationUpdates() {
        // Returns without requesting unless the permission check yields 0.
        if (PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != 0) return;

        // High accuracy with interval, fastest interval and maximum delay all at 1000 ms, so fixes
        // arrive about once a second without batching. They are delivered on the main looper, so
        // the callback runs on the UI thread.
        LocationRequest locationService = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000).setMinUpdateIntervalMillis(1000).setMaxUpdateDelayMillis(1000).build();
        locationProvider.requestLocationUpdates(locationService, locationCallback, Looper.getMainLooper());
    }

    // Buka kamera, hasil foto disimpan ke file sementara
    public final void openCamera(int requestCode) {
        try {
            // The camera app writes into a temp file named IMG_ plus a generated part plus .jpg in
            // the app's pictures directory. It gets the file through a FileProvider content URI,
            // whose authority string must match the provider declared for the app.
            photoFile = File.createTempFile("IMG_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            Uri photoURI = FileProvider.getUriForFile(this, "com.quarivik.arkactivation.fileprovider", photoFile);
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, requestCode);
        } catch (Exception e) {
            // Any exception here, such as no app handling the capture intent, only shows a toast.
            Toast.makeText(this, "Kamera error", Toast.LENGTH_SHORT).show();
        }
    }




    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed captures change nothing; the temp file is left as is.
        if (resultCode == RESULT_OK) {
            // The video path is stored as is, with no processing, and its check mark is shown.
            if (requestCode == 4) { // VIDEO REQUEST CODE TETAP 4
                videoUrl = videoFile.getAbsolutePath();
                if(videoCheck != null) videoCheck.setVisibility(View.VISIBLE);
            }
            else if (photoFile != null) { // FOTO REQUEST CODE: 2, 3, 5
                try {
                    // 1. LOAD FOTO DARI FILE
                    Bitmap original = rotateUpright(photoFile.getAbsolutePath(), BitmapFactory.decodeFile(photoFile.getAbsolutePath()));

                    // 2. KURANGI UKURAN FOTO ASLI (agar tidak terlalu besar di memori)
                    int width = 1280;
                    // Keeps the aspect ratio: an upright 3000x4000 photo becomes 1280 x 1706.
                    // Smaller photos are scaled up to the same width.
                    int height = (int) (width / (double) original.getWidth() * original.getHeight());
                    Bitmap scaled = Bitmap.createScaledBitmap(original, width, height, true);

                    // 3. BUAT BITMAP MUTABLE UNTUK DIGAMBAR
                    Bitmap finalBitmap = scaled.copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(finalBitmap);

                    // 4. SIAPKAN TEKS
                    String regU = (regional != null) ? regional.toUpperCase() : "-";
                    // The stamp name prefers the real name, then the user name, then "-".
                    String nameField = (realName != null && !realName.isEmpty()) ? realName : (userName != null ? userName : "-");

                    String timeStamp = new SimpleDateFormat("dd/MM/yyyy | HH:mm", Locale.US)
                            .format(new Date());
                    // Six decimals with Locale.US, so the separator is always a point, e.g.
                    // "-6.175110, 106.865036".
                    String coord = lastLocation != null
                            ? String.format(Locale.US, "%.6f, %.6f", lastLocation.getLatitude(), lastLocation.getLongitude())
                            : "0,0";
                    String address = getAddressFromLocation();

                    // --- PENGATURAN KOTAK LATAR BELAKANG REGIONAL ---
                    int padding = 45;
                    int squareHeight = 75;
                    // The region box top sits at height minus height/3.2, about 69% down; for a
                    // 1706 px image that is 1706 - 533.125 = 1172.875.
                    float dateY = finalBitmap.getHeight() - finalBitmap.getHeight() / 3.2F;

                    // Definisikan gaya kotak latar belakang (warna gradasi emas)
                    Paint styleBg = new Paint(Paint.ANTI_ALIAS_FLAG);

                    // Hitung ukuran RegionalText agar kotak mengikuti panjang teks
                    Paint regTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    regTextPaint.setColor(Color.BLACK);
                    regTextPaint.setTextSize(42);
                    regTextPaint.setTypeface(Typeface.create(
                            Typeface.DEFAULT,
                            Typeface.BOLD
                    ));

                    // Ukur panjang teks
                    Rect textBounds = new Rect();
                    regTextPaint.getTextBounds(regU, 0, regU.length(), textBounds);

                    // 50 px wider than the measured text, with 25 px used as left inset by
                    // regTextX, so the text sits roughly centered.
                    int boxWidth = textBounds.width() + 50;

                    // Posisi kotak
                    RectF rect = new RectF(
                            padding,
                            dateY,
                            padding + boxWidth,
                            dateY + squareHeight
                    );

                    // 1. Hitung posisi X dan Y dari kotak
                    float rectLeft = rect.left;
                    float rectTop = rect.top;

// 2. Hitung titik akhir. Kita gunakan LinearGradient dari kiri atas ke kanan bawah.
                    float rectRight = rect.left + rect.width();
                    float rectBottom = rect.top + rect.height();

// 3. Gradasi emas premium
                    int goldStart = android.graphics.Color.parseColor("#C9A46A");

                    int goldMid  = android.graphics.Color.parseColor("#9F7A47");// warna tengah lebih elegan
                    int goldEnd   = android.graphics.Color.parseColor("#E6C08A");
                    // The three colors are spread evenly along the box diagonal, at 0, 0.5 and 1,
                    // and CLAMP holds the end colors past the corners.
                    Shader shader = new android.graphics.LinearGradient(
                            rectLeft, rectTop,          // Titik awal gradien
                            rectRight, rectBottom,      // Titik akhir gradien
                            new int[]{goldStart, goldMid,goldEnd},   // Array warna (emas tua → emas terang)
                            null,                       // Posisi warna, null berarti otomatis rata
                            android.graphics.Shader.TileMode.CLAMP // TileMode
                    );



                    styleBg.setShader(shader);



                    // Gambar Kotak dengan Sudut Membulat
                    canvas.drawRoundRect(rect, 12, 12, styleBg);

                    // Gambar Teks RegionalText DI ATAS Kotak (warna hitam)
                    float regTextX = rect.left + 25;
                    // The baseline is 22 px above the box bottom, which fits 42 px text inside the
                    // 75 px box.
                    float regTextY = rect.bottom - 22;
                    canvas.drawText(regU, regTextX, regTextY, regTextPaint);

                    // ----- PENGATURAN TEKS UTAMA (DATE/NAME/ADDR) -----
                    TextPaint mainTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
                    mainTextPaint.setColor(Color.WHITE);
                    mainTextPaint.setTextSize(40);
                    mainTextPaint.setTypeface(Typeface.create(
                            Typeface.DEFAULT,
                            Typeface.BOLD
                    ));
                    // The black shadow keeps white text readable on bright parts of the photo.
                    mainTextPaint.setShadowLayer(4, 3, 3, Color.BLACK);

                    // --- GAMBAR TEKS UTAMA PER BARIS ---
                    int lineSpacing = (int) 55;
                    // The first line's baseline is 55 px below the box, and each later line is
                    // another 55 px down.
                    float currentY = rect.bottom + lineSpacing;

                    // date
                    canvas.drawText(timeStamp, padding, currentY, mainTextPaint);
                    currentY += lineSpacing;

                    // name
                    canvas.drawText("Nama MD: " + nameField, padding, currentY, mainTextPaint);
                    currentY += lineSpacing;

                    // address
                    String addrText = "Alamat: " + address;
                    // Wrap width leaves 45 px on each side: 1280 - 90 = 1190 px.
                    int maxAddrWidth = scaled.getWidth() - padding * 2;

                    StaticLayout addrLayout = StaticLayout.Builder
                            .obtain(addrText, 0, addrText.length(), mainTextPaint, maxAddrWidth)
                            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                            .build();

// Gambar menggunakan StaticLayout ke canvas
                    canvas.save();
                    // StaticLayout draws from the top of its first line, while drawText takes a
                    // baseline. Shifting up by 40, the text size, keeps the first address line
                    // close to the 55 px rhythm.
                    canvas.translate(padding, currentY - 40);
                    addrLayout.draw(canvas);
                    canvas.restore();

// Hitung tinggi blok alamat yang sudah dilipat
                    int addrHeight = addrLayout.getHeight();

// Update currentY lebih akurat
                    currentY += addrHeight + 15;

                    // latlong
                    canvas.drawText("Lat/Long: " + coord, padding, currentY, mainTextPaint);

                    // 6. SIMPAN FILE
                    File fResult = photoFile;
                    // Overwrites the camera's temp file with the stamped JPEG at quality 80, so
                    // the stored path points to the stamped image. A failed write goes to the
                    // catch below, like an undecodable file.
                    FileOutputStream fos = new FileOutputStream(fResult);
                    boolean written = finalBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.close();
                    if (!written) throw new IOException("Stamped photo not written");

                    // 7. UPDATE UI
                    if (requestCode == 2) {
                        beforePhoto.setImageBitmap(finalBitmap);
                        beforePhotoUrl = fResult.getAbsolutePath();
                        if (beforeCheck != null) {
                            beforeCheck.setVisibility(View.VISIBLE);
                        }
                    }
                    else if (requestCode == 3) {
                        afterPhoto.setImageBitmap(finalBitmap);
                        afterPhotoUrl = fResult.getAbsolutePath();
                        if (afterCheck != null) {
                            afterCheck.setVisibility(View.VISIBLE);
                        }
                    }
                    else if (requestCode == 5) { // PENTING: Pastikan ini 5
                        displayPhoto.setImageBitmap(finalBitmap);
                        displayPhotoUrl = fResult.getAbsolutePath();
                        if (displayCheck != null) {
                            displayCheck.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void updateVisibility(String status) {
        // Sections show only for "DAPAT DIPASANG", in any letter case, or an empty status. Every
        // other status hides store name, owner, address, before photo, video and display.
        int visibility = (status.equalsIgnoreCase("DAPAT DIPASANG") || status.isEmpty()) ? View.VISIBLE : View.GONE;
        if (storeNameLayout != null) storeNameLayout.setVisibility(visibility);
        if (ownerNameLayout != null) ownerNameLayout.setVisibility(visibility);
        if (addressLayout != null) addressLayout.setVisibility(visibility);
        if (beforeLayout != null) beforeLayout.setVisibility(visibility);

        if (videoLayout != null) videoLayout.setVisibility(visibility);

        if (displayLayout != null) displayLayout.setVisibility(visibility);

        // The after-photo section stays visible for every status.
        if (afterLayout != null) afterLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Writes status, payload and coordinates to rows whose outlet_id matches and clears
     * kondisi_blister. Nothing is inserted when no row matches.
     */
    public final void saveOutletUpdate(String id, String type, String latLong, String jsonResult) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("status", type);
            cv.put("json_payload", jsonResult);
            cv.put("kondisi_blister", "");

            // Coordinates are written only when a comma is present, e.g. "-6.2,106.8" gives lat
            // -6.2 and lon 106.8. A null or unparsable value throws before the update, so the
            // catch below leaves the row unchanged.
            if (latLong.contains(",")) {
                String[] parts = latLong.split(",");
                cv.put("lat", Double.parseDouble(parts[0].trim()));
                cv.put("lon", Double.parseDouble(parts[1].trim()));
            }
            outletDbHelper.getWritableDatabase().update("outlets", cv, "outlet_id=?", new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
