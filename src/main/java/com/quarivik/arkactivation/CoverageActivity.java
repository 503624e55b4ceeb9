/*
 * Shows outlets as markers on an osmdroid map, together with the user's live location, sync-status
 * indicators, a draggable floating menu and a store detail card. onCreate wires views, overlays
 * and listeners, then counts rows in the outlets table to choose between ChartLoadTask and a
 * background SyncTask. refreshStoreMarkers turns a snapshot of storeItems into labelled markers,
 * using iconCache, or hands the work to filterController when a filter is active. onResume and
 * onPause form a pair: they resume or pause every map overlay, register or unregister
 * syncReceiver, and start or stop location updates.
 */
package com.quarivik.arkactivation;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.WorkSource;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.views.MapView;

import unnamed.ArkSyncConfig;
import unnamed.ButtonClickListener;
import unnamed.ReverseIterator;
import org.osmdroid.views.overlay.TilesOverlay;
import unnamed.LocationPriorityConfig;
import unnamed.MarkerOverlayGroup;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.infowindow.InfoWindow;
import unnamed.SyncTask;
import org.osmdroid.views.overlay.OverlayManager;
import org.osmdroid.events.DelayedMapListener;
import unnamed.StoreActionListener;
import org.osmdroid.util.GeoPoint;
import unnamed.SyncReceiver;
import unnamed.MapEventHandler;
import unnamed.QuickBallTouchListener;
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay;
import unnamed.ChartLoadTask;
import unnamed.BaseActivity;
import unnamed.StoreItem;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import unnamed.CoverageMapController;
import unnamed.OwnerCheckTask;
import unnamed.StoreInfo;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;
import org.osmdroid.views.overlay.Overlay;
import unnamed.LocationCallbackAdapter;
import unnamed.LocationClient;
import unnamed.Defaults;
import unnamed.PermissionUtils;
import unnamed.AnimationEndAction;
import unnamed.MenuClickListener;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import unnamed.RotationToggleListener;
import unnamed.StoreMarkerListener;
import unnamed.DbHelper;

/**
 * Views, overlays and filter state are public fields, so the listener and task objects built with
 * a reference to this activity can reach them.
 */
public class CoverageActivity extends BaseActivity {

    // --- UI COMPONENTS ---
    public MapView mapView;
    public CardView searchCard, detailCard;
    public ProgressBar syncProgress;
    public TextView tvSyncBadge, tvHaloPeta, tvWarningFake;
    public View quickBallAura;
    public View layoutFakeGPSOverlay, viewRedFlash;
    public View btnNavigasi, btnEditToko, btnMonitoring;
    public TextView tvDetailNama, tvDetailBrand, tvDetailKecamatan;
    public AutoCompleteTextView acFilterKecamatan, etSearchStore;

    /**
     * Built once in onCreate by createMarkerIcon; each is a square bitmap 28 dp on a side.
     */
    public BitmapDrawable greenMarkerIcon, blackMarkerIcon, orangeMarkerIcon, greyMarkerIcon, redMarkerIcon, pinkMarkerIcon, whiteMarkerIcon;
    public String role, regional, userName, realName;

    // --- MAP COMPONENTS ---
    public RotationGestureOverlay locationOverlay;
    public Drawable navigationArrow;
    public MyLocationNewOverlay myLocationOverlay;

    public MarkerOverlayGroup pinOverlay, storeMarkerGroup;
    public MarkerOverlayGroup routeOverlay;
    public MarkerOverlayGroup radiusOverlay;
    public LocationClient locationClient;
    public LocationCallbackAdapter locationListener;
    /**
     * Registered in onResume and unregistered in onPause; the two calls must stay paired because
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     */
    public final SyncReceiver syncReceiver = new SyncReceiver(1, this);
    /**
     * Keyed by number, label and count joined with underscores, so item number 3, label "A" and
     * count 12 gives "3_A_12". This class only adds entries, so the map grows with each distinct
     * combination.
     */
    public final HashMap<String, Drawable> iconCache = new HashMap<>();
    /**
     * refreshStoreMarkers loops over a copy of this list, so changes made to it during the loop
     * cannot break the iteration.
     */
    public final ArrayList<StoreItem> storeItems = new ArrayList<>();
    public CoverageMapController filterController;

    // --- DATABASE ---
    public DbHelper outletDb;
    public MediaPlayer mediaPlayer;

    // --- STATE VARIABLES ---
    public boolean searchOpen = false;
    /**
     * Flipped by toggleQuickMenu; true while the floating menu is shown.
     */
    public boolean menuOpen = false;
    public int storeCountCache = 0;

    // Filter Flags
    public boolean showGreenMarkers = true;
    public boolean showBlackMarkers = true;
    public boolean showOrangeMarkers = true;
    public boolean showGreyMarkers = true;
    public boolean showAllRegions = true;
    /**
     * refreshStoreMarkers draws every item directly only when this flag and showAllRegions are
     * both true and statusFilter is "SEMUA".
     */
    public boolean showAllStatuses = true;

    /**
     * Compared with equals in refreshStoreMarkers, so it must never be null.
     */
    public String statusFilter = "SEMUA";

    // Runtime State
    public long lastSyncTime = 0;
    /**
     * Keeps the quick-ball aura visible in updateSyncStatus even when the pending count is zero
     * and no search is running.
     */
    public boolean hasPendingSync = false;
    public Marker selectedMarker = null;
    public InfoWindow infoPopup = null;

    public CoverageActivity() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Forces light mode before super.onCreate, so this activity is created in that mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);

        // --- 1. OSMDROID CONFIGURATION (CRITICAL) ---
        Configuration.getInstance().setCacheMapTileCount((short) 12); // Jumlah cache tile
        Configuration.getInstance().setTileDownloadThreads((short) 8); // 8 Threads download

        // Set User Agent
        Configuration.getInstance().setUserAgentValue(getPackageName());

        // --- 2. LOAD PREFERENCES & PATH MANAGEMENT ---
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Stored paths and settings, or defaults written back; the tile cache is capped to free space.
        Configuration.getInstance().load(this, prefs);

        // --- 4. LAYOUT & DATABASE ---
        setContentView(R.layout.activity_coverage);
        outletDb = new DbHelper(this);

        // --- 5. LOAD PREFERENCES & SETUP VARS ---
        SharedPreferences prefSen = getSharedPreferences("ARK_SESSION", MODE_PRIVATE);
        // Missing keys become "", and role is trimmed and upper-cased, so the owner check below
        // ignores stray whitespace.
        role = prefSen.getString("ROLE", "");
        if (role != null)
            role = role.trim().toUpperCase();

        regional = prefSen.getString("REGIONAL", "");
        userName = prefSen.getString("NAME", "");
        realName = prefSen.getString("REAL_NAME", "");

        int defaultValue = Defaults.DEFAULT_VALUE;

        // --- 6. LOCATION CLIENT SETUP ---
        locationClient = new LocationClient(this, this, LocationClient.CONFIG, ArkSyncConfig.INTERVAL_CONFIG,
                LocationPriorityConfig.PRIORITY);

        // --- 7. MAP VIEW SETUP ---
        mapView = findViewById(R.id.map);
        detailCard = findViewById(R.id.cardDetail);
        tvDetailNama = findViewById(R.id.tvDetailNama);
        tvDetailKecamatan = findViewById(R.id.tvDetailKecamatan);
        tvDetailBrand = findViewById(R.id.tvDetailBrand);
        tvHaloPeta = findViewById(R.id.tvHaloPeta);
        tvWarningFake = findViewById(R.id.tvWarningFake);
        layoutFakeGPSOverlay = findViewById(R.id.layoutFakeGPSOverlay);
        viewRedFlash = findViewById(R.id.viewRedFlash);
        btnNavigasi = findViewById(R.id.btnNavigasi);
        btnEditToko = findViewById(R.id.btnEditToko);
        btnMonitoring = findViewById(R.id.btnMonitoring);
        acFilterKecamatan = findViewById(R.id.acFilterKecamatan);

        // Search Setup
        searchCard = findViewById(R.id.cardSearch);
        etSearchStore = findViewById(R.id.etSearchStore);
        ImageButton btnCloseSearch = findViewById(R.id.btnCloseSearch);
        // findViewById returns null when the id is missing from the inflated layout, hence the
        // guard. Each button passes its own integer code to the shared ButtonClickListener.
        if (btnCloseSearch != null)
            btnCloseSearch.setOnClickListener(new ButtonClickListener(this, 0));

        ImageButton btnCloseDetail = findViewById(R.id.btnCloseDetail);
        if (btnCloseDetail != null)
            btnCloseDetail.setOnClickListener(new ButtonClickListener(this, 1));

        // --- 8. UI VISUAL SYNC (HEADER) ---
        View quickBall = findViewById(R.id.quickBallPremium);
        // This local is reassigned later to a different view, so quickBallAura is the only thing
        // kept from this lookup.
        if (quickBall != null)
            quickBallAura = quickBall.findViewById(R.id.syncAura);

        View syncHeader = findViewById(R.id.layoutSyncStatusHeader);
        if (syncHeader != null) {
            syncProgress = syncHeader.findViewById(R.id.pbSyncStatus);
            tvSyncBadge = syncHeader.findViewById(R.id.tvSyncBadge);

            ImageButton btnManualSync = syncHeader.findViewById(R.id.btnSyncPeta);
            if (btnManualSync != null) {
                btnManualSync.setOnClickListener(new ButtonClickListener(this, 2));
            }
        }

        // Greeting Name
        if (userName != null && !userName.isEmpty()) {
            String displayTitle = (realName != null && !realName.isEmpty()) ? realName : userName;
            tvHaloPeta.setText("Halo, " + displayTitle);
        }

        tvHaloPeta.setOnClickListener(new ButtonClickListener(this, 3));

        findViewById(R.id.btnBack).setOnClickListener(new ButtonClickListener(this, 4));

        // --- 9. MARKER ICONS ---
        whiteMarkerIcon = createMarkerIcon(Color.WHITE);
        final int colorGreenMarker = Color.parseColor("#2E7D32");
        greenMarkerIcon = createMarkerIcon(colorGreenMarker);
        blackMarkerIcon = createMarkerIcon(Color.BLACK);
        final int colorOrangeMarker = Color.parseColor("#EF6C00");
        orangeMarkerIcon = createMarkerIcon(colorOrangeMarker);
        final int colorGreyMarker = Color.parseColor("#546E7A");
        greyMarkerIcon = createMarkerIcon(colorGreyMarker);
        final int colorRedMarker = Color.parseColor("#C62828");
        redMarkerIcon = createMarkerIcon(colorRedMarker);
        final int colorPinkMarker = Color.parseColor("#FF69B4");
        pinkMarkerIcon = createMarkerIcon(colorPinkMarker);
        this.navigationArrow = getDrawable(R.drawable.ic_navigation_arrow_neon);

        // --- 10. OVERLAY LAYERS SETUP ---
        pinOverlay = new MarkerOverlayGroup();
        storeMarkerGroup = new MarkerOverlayGroup();
        routeOverlay = new MarkerOverlayGroup();
        radiusOverlay = new MarkerOverlayGroup();

        // --- 11. MAP CONFIGURATION ---
        mapView.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE);
        mapView.setMultiTouchControls(true);

        // Sets zoom 12 and a fixed centre as the starting view, shown before any location fix
        // arrives.
        IMapController controller = mapView.getController();
        controller.setZoom(12.0);

        IMapController controller2 = mapView.getController();
        final GeoPoint latLng = new GeoPoint(-6.2, 106.816666);
        controller2.setCenter(latLng);

        mapView.setLayerType(2, null);

        // --- 12. ADD OVERLAYS TO MAP ---
        // Location Overlay
        locationOverlay = new RotationGestureOverlay(mapView);
        // Added to the map but disabled, so two-finger gestures do not rotate the map at first.
        final RotationGestureOverlay locOverlay = this.locationOverlay;
        locOverlay.setEnabled(false);
        mapView.getOverlays().add(locOverlay);

        // Event Overlay (TapOverlay)
        MapEventHandler mapEventHandler = new MapEventHandler(this);
        // DelayedMapListener passes scroll and zoom events to the handler only after the events
        // pause for a short delay, so a fling does not trigger work for every frame.
        mapView.addMapListener(new DelayedMapListener(mapEventHandler));

        // Group Overlays
        mapView.getOverlays().add(this.routeOverlay);
        mapView.getOverlays().add(this.storeMarkerGroup);
        mapView.getOverlays().add(this.pinOverlay);
        mapView.getOverlays().add(this.radiusOverlay);

        // Provider
        GpsMyLocationProvider locationProvider = new GpsMyLocationProvider(this);

        // My Location
        this.myLocationOverlay = new MyLocationNewOverlay(locationProvider, this.mapView);
        final MyLocationNewOverlay myLoc = this.myLocationOverlay;
        // enableMyLocation starts the GPS provider. The accuracy circle is turned off, so only the
        // icon is drawn.
        myLoc.enableMyLocation();
        myLoc.setDrawAccuracyEnabled(false);

        // Set Custom Bitmap for Navigation Arrow
        Drawable drawable = this.navigationArrow;
        // MyLocationNewOverlay needs a Bitmap. A drawable that is not a bitmap is drawn onto a new
        // ARGB canvas at its intrinsic size; when a dimension is not positive (for example -1 for
        // a shape without a size) it falls back to 64 px, giving a 64×64 bitmap.
        if (drawable != null) {
            Bitmap bitmap;
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 64,
                        drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 64, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            // The same bitmap is used both when the user is standing still and when a heading is
            // available.
            this.myLocationOverlay.setPersonIcon(bitmap);
            this.myLocationOverlay.setDirectionIcon(bitmap);
        }
        mapView.getOverlays().add(this.myLocationOverlay);

        // --- 13. FLOATING MENU & INTERACTION ---
        final View quickBallPremium = findViewById(R.id.quickBallPremium);
        // Reuses the local from step 8, now pointing at a different view id; the touch listener
        // also receives the premium container, the menu card and the icon.
        quickBall = findViewById(R.id.quickBall);
        View masterMenu = findViewById(R.id.floatingMenuCard);
        ImageView qbIcon = findViewById(R.id.quickBallIcon);

        if (quickBall != null) {
            quickBall.setOnTouchListener(new QuickBallTouchListener(this, quickBall, quickBallPremium, masterMenu, qbIcon));
        }

        // All four buttons share masterMenu and qbIcon; the trailing integer gives each button its
        // own code (0–3).
        findViewById(R.id.btnMyLocation).setOnClickListener(new MenuClickListener(this, masterMenu, qbIcon, 1));
        findViewById(R.id.btnLayers).setOnClickListener(new MenuClickListener(this, masterMenu, qbIcon, 2));
        findViewById(R.id.btnFilters).setOnClickListener(new MenuClickListener(this, masterMenu, qbIcon, 3));

        findViewById(R.id.btnSearchStore).setOnClickListener(new MenuClickListener(this, masterMenu, qbIcon, 0));

        ImageButton btnToggleRotation = findViewById(R.id.btnToggleRotation);
        if (btnToggleRotation != null) {
            btnToggleRotation.setOnClickListener(new RotationToggleListener(this, btnToggleRotation, masterMenu, qbIcon, 0));
        }

        // --- 14. INIT CONTROLLERS & DATA ---
        filterController = new CoverageMapController(this);

        // Load Data
        Cursor cursor = outletDb.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM outlets", null);
        boolean isFirstInstall = true;
        if (cursor.moveToFirst()) {
            isFirstInstall = cursor.getInt(0) == 0;
        }
        cursor.close();

        if (isFirstInstall) {
            new ChartLoadTask(this, 0).execute();
        } else {
            SyncTask syncTask = new SyncTask(this, 1);
            new Thread(syncTask).start();
        }

        // Owner Check
        if (role != null && role.equalsIgnoreCase("OWNER")) {
            final Handler handler = new Handler();
            handler.postDelayed(new OwnerCheckTask(this, handler, 9), 5000);
        }

        // Location Tracking
        locationListener = new LocationCallbackAdapter(this, 2);
        requestLocationUpdates();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onDetach releases the map's tile machinery. The player is stopped only if playing, then
        // released and set to null, so a second pass skips it.
        if (mapView != null) mapView.onDetach();
        
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The tiles overlay is paused first, then every other overlay is paused from the top of
        // the list down.
        OverlayManager overlayManager = (OverlayManager) mapView.getOverlayManager();
        TilesOverlay tilesOverlay = overlayManager.getTilesOverlay();
        if (tilesOverlay != null) tilesOverlay.onPause();
        while (true) {
            ListIterator iterator;
            try {
                // The cast assumes overlays() returns a CopyOnWriteArrayList. If the list shrinks
                // between size() and listIterator(size), the index becomes out of range and the
                // catch retries from a fresh read. For example, size 5 followed by a removal makes
                // listIterator(5) throw on a list of 4.
                CopyOnWriteArrayList overlays = (CopyOnWriteArrayList) overlayManager.overlays();
                iterator = overlays.listIterator(overlays.size());
            } catch (IndexOutOfBoundsException e) {
                // Daftar overlay berubah saat dibaca, coba lagi
                continue;
            }
            // Pause semua overlay dari atas ke bawah
            ReverseIterator reversed = new ReverseIterator(iterator);
            while (reversed.hasNext()) {
                ((Overlay) reversed.next()).onPause();
            }
            break;
        }

        // Undoes the registration made in onResume, and stops location callbacks while the screen
        // is not visible; onResume requests them again.
        unregisterReceiver(syncReceiver);
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationListener);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Mirrors onPause: the tiles overlay first, then each overlay from the top down, with the
        // same retry on a shrinking list.
        OverlayManager overlayManager = (OverlayManager) mapView.getOverlayManager();
        TilesOverlay tilesOverlay = overlayManager.getTilesOverlay();
        if (tilesOverlay != null) tilesOverlay.onResume();
        while (true) {
            ListIterator iterator;
            try {
                CopyOnWriteArrayList overlays = (CopyOnWriteArrayList) overlayManager.overlays();
                iterator = overlays.listIterator(overlays.size());
            } catch (IndexOutOfBoundsException e) {
                // Daftar overlay berubah saat dibaca, coba lagi
                continue;
            }
            // Resume semua overlay dari atas ke bawah
            ReverseIterator reversed = new ReverseIterator(iterator);
            while (reversed.hasNext()) {
                ((Overlay) reversed.next()).onResume();
            }
            break;
        }

        // The three-argument registerReceiver with RECEIVER_NOT_EXPORTED exists from API 33; that
        // flag limits delivery to broadcasts from this app and the system. Older versions use the
        // two-argument form.
        IntentFilter filter = new IntentFilter("com.quarivik.arkactivation.SYNC_COUNT");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(syncReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(syncReceiver, filter);
        }

        // Sent after registration, so a SYNC_COUNT reply to this request can already reach
        // syncReceiver.
        sendBroadcast(new Intent("REQUEST_SYNC_STATUS"));
        requestLocationUpdates();

        // Clears the controller's cache, then reloads on a background thread with the same
        // SyncTask code used in onCreate. Because onResume follows onCreate, this also runs on the
        // first start.
        if (filterController != null) {
            filterController.clearCache();
            new Thread(new SyncTask(this, 1)).start();
        }
    }

    /**
     * Membuat ikon marker kustom (Pin Shape + Inner Circle)
     */
    public final BitmapDrawable createMarkerIcon(int color) {
        // The size is 28 dp in pixels: density 2.0 gives a 56 × 56 bitmap.
        final float density = getResources().getDisplayMetrics().density;
        int size = (int) (28 * density);
        Drawable body, outline, marker = null;
        // mutate gives each drawable its own state, so setTint here does not recolour other uses
        // of the same resource.
        outline = getDrawable(R.drawable.ic_marker_base_outline).mutate();
        body = getDrawable(R.drawable.ic_marker_body_std).mutate();
        LayerDrawable layer;

        // An exact ARGB comparison: only opaque white takes this branch.
        if (color == Color.WHITE) {
            // Logika Marker Putih (Body Putih Solid, Dot Hitam)
            Drawable blackPin = getDrawable(R.drawable.ic_marker_dot_std).mutate();

            outline.setTint(Color.BLACK);
            body.setTint(Color.WHITE);
            blackPin.setTint(Color.BLACK);

            // LayerDrawable draws index 0 first, so the outline is at the bottom and the dot on
            // top.
            layer = new LayerDrawable(new Drawable[]{outline, body, blackPin});
        } else {
            // Logika Marker Biasa (Berwarna + Titik Putih)
            Drawable pinWhite = getDrawable(R.drawable.ic_marker_body_std).mutate();
            Drawable dotWhite = getDrawable(R.drawable.ic_marker_dot_std).mutate();

            outline.setTint(Color.WHITE);
            pinWhite.setTint(Color.WHITE);
            marker = body;
            marker.setTint(color);
            dotWhite.setTint(Color.WHITE);

            layer = new LayerDrawable(new Drawable[]{outline, pinWhite, marker, dotWhite});

            // The cast truncates: density 2.0 gives a 2 px inset, and density 1.5 gives 1.8, which
            // becomes 1 px.
            int thickness = (int) (1.2f * density);
            layer.setLayerInset(2, thickness, thickness, thickness, thickness);
        }

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float strWidth = size;
        // Every layer is drawn at the full square bounds onto the bitmap; only layer 2 is shrunk
        // by its inset.
        layer.setBounds(0, 0, (int) strWidth, (int) strWidth);
        layer.draw(canvas);

        return new BitmapDrawable(getResources(), bitmap);
    }

    /**
     * Refresh Visual Marker Toko
     */
    public final void refreshStoreMarkers() {
        // Clear Lama
        storeMarkerGroup.items.clear();

        // Draws directly only when no filter is active. Otherwise filterController.refresh does
        // the work, and nothing happens if the controller is null.
        if (showAllStatuses && showAllRegions &&
                statusFilter.equals("SEMUA")) {

            if (filterController != null) filterController.clearCache();

            // Add Store Markers
            storeMarkerGroup.items.clear();
            // Each marker is placed at the item's coordinates with altitude 0.
            for (StoreItem item : new ArrayList<>(storeItems)) {
                Marker marker = new Marker(this.mapView);

                // Set posisi marker; info window yang sedang tampil dibuka ulang
                double latitude = item.latitude;
                double longitude = item.longitude;
                marker.setPosition(new GeoPoint(latitude, longitude, 0.0));

                Drawable cachedIcon = null;
                // Items with the same number, label and count share one bitmap, so the composition
                // below runs once per distinct key.
                String cacheKey = item.number + "_" + item.label + "_" + item.count;

                if (iconCache.containsKey(cacheKey)) {
                    cachedIcon = iconCache.get(cacheKey);
                } else {
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                    int brownBorder = Color.parseColor("#5D4037");

                    // --- PERSIAPAN UKURAN ---
                    paint.setTextSize(26f);
                    paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                    String labelRegional = item.label + " (" + item.count + ")";

                    Rect bounds = new Rect();
                    paint.getTextBounds(labelRegional, 0, labelRegional.length(), bounds);

                    // Width is the text width plus 50 px, at least 96; height is fixed at 140. For
                    // text 150×20 px: rectHeight = 40 and finalWidth = 200.
                    int paddingX = 25;
                    int paddingY = 10;
                    int rectHeight = (bounds.height() + (paddingY * 2));

                    int baseRectWidth = bounds.width() + (paddingX * 2);
                    int finalWidth = Math.max(baseRectWidth, 96);

                    // Tinggi total area gambar (Circle + Pill)
                    int totalHeight = 140;

                    // Buat Canvas
                    Bitmap composedBitmap = Bitmap.createBitmap(finalWidth, totalHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(composedBitmap);
                    float centerX = finalWidth / 2f;

                    // 1. GAMBAR PILL (REKTANGEL) di bagian bawah
                    float pillWidth = bounds.width() + 40;
                    float left = (finalWidth - pillWidth) / 2f;
                    float top = totalHeight - rectHeight - 5f;
                    float bottom = top + rectHeight;
                    float right = left + pillWidth;
                    float rx = 20;

                    // Drawn twice with the same rect: a mostly opaque white fill (alpha 230), then
                    // a 4 px brown stroke on top.
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.WHITE);
                    paint.setAlpha(230);
                    canvas.drawRoundRect(left, top, right, bottom, rx, rx, paint);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(4);
                    paint.setColor(brownBorder);
                    canvas.drawRoundRect(left, top, right, bottom, rx, rx, paint);

                    // 2. GAMBAR LINGKARAN DENGAN ANGKA
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.parseColor("#8C7447"));
                    // The count circle has radius 38 and is centred 40 px from the top, so it
                    // spans y = 2 to 78, above the pill.
                    canvas.drawCircle(centerX, 40f, 38f, paint);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(3);
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(centerX, 40f, 38f, paint);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(34f);
                    paint.setTextAlign(Paint.Align.CENTER);
                    // ascent is negative, so this centres the glyphs on y = 40: ascent -32 with
                    // descent 8 gives 40 + 12 = 52 as the baseline.
                    float numberY = 40f - (paint.ascent() + paint.descent()) / 2f;
                    canvas.drawText(String.valueOf(item.number), centerX, numberY, paint);

                    // 3. TEKS LABEL DI DALAM PILL
                    paint.setColor(Color.BLACK);
                    paint.setTextSize(26f);
                    // The baseline sits about bounds.height() below the pill's top plus 8 px,
                    // which places the label inside the pill's vertical padding.
                    canvas.drawText(labelRegional, centerX, top + 10f + bounds.height() - 2f, paint);

                    cachedIcon = new BitmapDrawable(getResources(), composedBitmap);

                    // Simpan Cache
                    iconCache.put(cacheKey, cachedIcon);
                }

                if (cachedIcon != null)
                    marker.setIcon(cachedIcon);
                else
                    marker.setIcon(null);

                // Bottom-centre anchoring puts the bitmap's bottom edge, just below the pill, on
                // the store's coordinate.
                marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);

                // Custom Listener
                marker.setOnMarkerClickListener(new StoreMarkerListener(this, item));

                // Markers are added to the group, which is already on the map; invalidate then
                // forces one redraw after all markers are in place.
                storeMarkerGroup.add(marker);
            }

            mapView.invalidate();

        } else {
            if (filterController != null) filterController.refresh();
        }
    }

    public final void requestLocationUpdates() {
        // Returns silently without fine-location permission; onResume calls this method again, so
        // updates start once permission has been granted.
        if (PermissionUtils.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;

        // Requests high-accuracy fixes using 5000 ms timing values. Delivery on the main looper
        // lets the listener touch views directly.
        LocationRequest request = new LocationRequest(Priority.PRIORITY_HIGH_ACCURACY, 5000, 5000, 5000L, Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0f, true, 5000L, 0, 0, null, false, new WorkSource((WorkSource) null), null);
        locationClient.requestLocationUpdates(request, locationListener, Looper.getMainLooper());
    }

    public final void toggleQuickMenu(CardView masterMenu, ImageView qbIcon) {
        // Returns before flipping menuOpen, so the flag stays in step with the menu when either
        // view is missing.
        if (masterMenu == null || qbIcon == null) return;

        menuOpen = !menuOpen;

        if (menuOpen) {
            masterMenu.setVisibility(View.VISIBLE);
            qbIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);

            // Opens the menu on the side of the ball with more room, 20 px away, centred
            // vertically on the ball. Screen 1080 px wide, ball at x = 100 and 120 px wide: centre
            // 160 < 540, so the menu goes to x = 240.
            float screenWidth = getResources().getDisplayMetrics().widthPixels;
            View biduk = findViewById(R.id.quickBallPremium);
            if (biduk != null) {
                float ballCenterX = biduk.getX() + (biduk.getWidth() / 2f);
                if (ballCenterX < screenWidth / 2f)
                    masterMenu.setX(biduk.getX() + biduk.getWidth() + 20);
                else
                    masterMenu.setX(biduk.getX() - masterMenu.getWidth() - 20);
                masterMenu.setY(biduk.getY() - (masterMenu.getHeight() / 2f) + (biduk.getHeight() / 2f));
            }
            // Opening fades from 0 to 1 over 200 ms. Closing fades to 0 and then runs
            // AnimationEndAction on the menu.
            masterMenu.setAlpha(0f);
            masterMenu.animate().alpha(1f).setDuration(200).start();
        } else {
            masterMenu.animate().alpha(0f).setDuration(200).withEndAction(new AnimationEndAction(6, masterMenu)).start();
            qbIcon.setImageResource(android.R.drawable.ic_menu_add);
        }
    }

    public final void updateSyncStatus(int pending, boolean searching) {
        // The badge shows the pending count only when it is positive; zero or negative hides it.
        if (tvSyncBadge != null) {
            if (pending > 0) {
                tvSyncBadge.setVisibility(View.VISIBLE);
                tvSyncBadge.setText(String.valueOf(pending));
            } else {
                tvSyncBadge.setVisibility(View.GONE);
            }
        }

        if (syncProgress != null) {
            syncProgress.setVisibility(searching ? View.VISIBLE : View.GONE);
        }

        // The aura shows while anything is pending, a search is running, or hasPendingSync is set.
        boolean isDirty = (pending > 0) || searching || hasPendingSync;

        if (quickBallAura != null) {
            if (isDirty) {
                quickBallAura.setVisibility(View.VISIBLE);
                // The blink starts only if no animation is attached, so repeated calls do not
                // restart it. It fades between 0.2 and 0.7 alpha every 1.5 s, reversing forever
                // until clearAnimation.
                if (quickBallAura.getAnimation() == null) {
                    AlphaAnimation blink = new AlphaAnimation(0.2f, 0.7f);
                    blink.setDuration(1500);
                    blink.setRepeatMode(Animation.REVERSE);
                    blink.setRepeatCount(Animation.INFINITE);
                    quickBallAura.startAnimation(blink);
                }
            } else {
                quickBallAura.clearAnimation();
                quickBallAura.setVisibility(View.GONE);
            }
        }
    }

    // --- HELPER: TAMPILKAN DATA KE CARD DETAIL ---
    public static void showStoreDetail(CoverageActivity activity, StoreInfo markerData) {
        // markerData.brand must not be null. An empty brand hides the brand line altogether.
        activity.tvDetailNama.setText(markerData.name);
        activity.tvDetailBrand.setText(markerData.brand.isEmpty() ? "NO BRAND" : markerData.brand);
        activity.tvDetailBrand.setVisibility(markerData.brand.isEmpty() ? View.GONE : View.VISIBLE);
        activity.tvDetailKecamatan.setText(markerData.district);

        activity.detailCard.setVisibility(View.VISIBLE);
        // The monitoring button is shown only when monitoringEnabled is set. Each call replaces
        // the three button listeners, so they always act on the store shown last; codes 0, 1 and 2
        // tell them apart.
        activity.btnMonitoring.setVisibility(markerData.monitoringEnabled ? View.VISIBLE : View.GONE);
        activity.btnMonitoring.setOnClickListener(new StoreActionListener(activity, markerData, 0));
        activity.btnEditToko.setOnClickListener(new StoreActionListener(activity, markerData, 1));
        activity.btnNavigasi.setOnClickListener(new StoreActionListener(activity, markerData, 2));
    }
}
