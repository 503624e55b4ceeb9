/*
 * Drives the home screen after login. onCreate applies the saved night-mode choice, reads the
 * ARK_SESSION values into fields, binds header, card and drawer views, and wires each card through
 * a role check before starting its screen. It also registers the back and activity-result
 * callbacks, starts one authenticated Retrofit request and animates the cards in. Between onResume
 * and onPause a broadcast receiver is registered for sync counts, and the daily update count is
 * refreshed on each resume. postJson is a separate static helper that posts JSON and follows
 * redirects by hand.
 */
package com.quarivik.arkactivation;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ActivityCallback;
import unnamed.AuthInterceptor;
import unnamed.BackCallback;
import unnamed.BaseActivity;
import unnamed.DbHelper;
import unnamed.ExecutorHolder;
import unnamed.SyncApi;
import unnamed.SyncCallback;
import unnamed.SyncCountReceiver;
import unnamed.TouchListener;

/**
 * The fields are public, and several helpers (the receiver, back, result and sync callbacks) are
 * constructed with this activity.
 */
public class DashboardActivity extends BaseActivity {

    // Variabel UI Header
    public TextView welcomeText, statsText;
    public ImageButton menuButton, syncMapButton;
    public ProgressBar syncProgress;
    public TextView syncBadge;
    public View syncAura;

    // Variabel UI Grid (CardView)
    public CardView coverageCard, absenCard, monitoringCard, maintenanceCard, dashboardCard;

    // Variabel Data Session
    public String role, userName, realName, regional;
    public DbHelper dbHelper;

    public DrawerLayout drawerLayout;
    public NavigationView navView;

    public ActivityResultLauncher<Intent> resultLauncher;

    // --- LOGIKA PENGHITUNGAN SYNC ---
    public final SyncCountReceiver syncCountReceiver = new SyncCountReceiver(this, 0);

    // Kirim JSON lewat POST; redirect diikuti manual (maks. 5 kali), request lanjutan memakai GET
    public static JSONObject postJson(DashboardActivity activity, JSONObject payload) throws IOException, JSONException {
        URL url = new URL(BackendConfig.BASE_URL + "macros/s/YOUR_SCRIPT_ID/exec");
        // A fresh connection is opened on each pass. Only the first pass sends the payload; later
        // passes are body-less GETs to the redirect target, so the payload goes out at most once.
        // For example, POST gives 302, then a GET to Location gives 200, and its body is returned.
        // If all five passes redirect, the loop ends and the error object is returned.
        for (int attempt = 0; attempt < 5; attempt++) {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Automatic following is turned off so that 301, 302 and 307 reach the check below and
            // the loop can switch to GET itself.
            connection.setInstanceFollowRedirects(false);
            if (attempt == 0) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream outputStream = connection.getOutputStream()) {
                    outputStream.write(payload.toString().getBytes(StandardCharsets.UTF_8));
                }
            } else {
                connection.setRequestMethod("GET");
            }
            int responseCode = connection.getResponseCode();
            if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                url = new URL(connection.getHeaderField("Location"));
                continue;
            }
            // The lines are joined without newlines and decoded with the platform default charset.
            // The body must be one JSON object, or a JSONException propagates to the caller.
            // Connection and read failures surface as IOException.
            if (responseCode == 200) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                reader.close();
                return new JSONObject(builder.toString());
            }
            // Any other status, such as 404 or 500, stops at once without a retry.
            break;
        }
        // This is the fallback for both non-200 endings, so callers can tell failure apart by its
        // status field rather than by an exception.
        return new JSONObject("{\"status\":\"ERROR\"}");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Terapkan Theme sebelum super.onCreate
        SharedPreferences settings = getSharedPreferences("ARK_SETTINGS", MODE_PRIVATE);
        // With no stored value, DARK_MODE reads as false and the app is forced to light mode.
        // setDefaultNightMode is app-wide and is set before super.onCreate so this activity is
        // created with it.
        boolean isDarkMode = settings.getBoolean("DARK_MODE", false);
        if (isDarkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // --- MENGAMBIL DATA SESI ---
        SharedPreferences sharedPref = getSharedPreferences("ARK_SESSION", MODE_PRIVATE);
        role = sharedPref.getString("ROLE", "");
        // Trimmed and upper-cased once here. The header text and the ROLE extra both use this
        // form, and navigateIfAllowed compares against upper-case names.
        if (role != null) role = role.trim().toUpperCase();

        regional = sharedPref.getString("REGIONAL", "");
        userName = sharedPref.getString("NAME", "");
        realName = sharedPref.getString("REAL_NAME", "");

        dbHelper = new DbHelper(this);

        // --- INISIALISASI KOMPONEN UI ---

        // 1. Header & Menu
        welcomeText = findViewById(R.id.tvWelcome);
        statsText = findViewById(R.id.tvStatsHariIni);
        menuButton = findViewById(R.id.btnMenuOptions);

        // Layout Sync Status
        View syncLayout = findViewById(R.id.layoutSyncStatus);
        // The sync views are optional. If this layout is absent they stay null, and every later
        // use checks for null first.
        if (syncLayout != null) {
            syncMapButton = syncLayout.findViewById(R.id.btnSyncPeta);
            syncProgress = syncLayout.findViewById(R.id.pbSyncStatus);
            syncBadge = syncLayout.findViewById(R.id.tvSyncBadge);

            syncAura = syncLayout.findViewById(R.id.syncAura);
        }

        // 2. Menu Utama (Kartu)
        coverageCard = findViewById(R.id.btnCoverage);
        absenCard = findViewById(R.id.btnAbsen);
        monitoringCard = findViewById(R.id.btnMonitoring);
        maintenanceCard = findViewById(R.id.btnMaintenance);
        dashboardCard = findViewById(R.id.btnDashboard);

        drawerLayout = findViewById(R.id.drawer_layout);
        navView = findViewById(R.id.nav_view);

        // --- SETUP DATA AWAL ---
        String displayName = (realName != null && !realName.isEmpty()) ? realName : userName;

        // Falls back to NAME when REAL_NAME is empty; the drawer header below uses the same rule.
        if (welcomeText != null) welcomeText.setText("Halo, " + displayName);

        // --- SETUP LISTENER KLIK (INTERAKSI) ---
        if (menuButton != null) menuButton.setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
        // The absence card uses the MERCHANDISER code, so only the roles allowed under that case,
        // or OWNER, can open the absence form.
        if (coverageCard != null) coverageCard.setOnClickListener(v -> navigateIfAllowed("COVERAGE", CoverageActivity.class));
        if (absenCard != null) absenCard.setOnClickListener(v -> navigateIfAllowed("MERCHANDISER", AddAbsenActivity.class));
        if (monitoringCard != null) monitoringCard.setOnClickListener(v -> navigateIfAllowed("MONITORING", MonitoringActivity.class));
        if (maintenanceCard != null) maintenanceCard.setOnClickListener(v -> navigateIfAllowed("MAINTENANCE", MaintenanceActivity.class));
        if (dashboardCard != null) dashboardCard.setOnClickListener(v -> navigateIfAllowed("DASHBOARD", ChartsActivity.class));

        // Listener Peta
        if (syncMapButton != null) {
            syncMapButton.setOnClickListener(v -> {
                Intent intent = new Intent(DashboardActivity.this, SyncQueueActivity.class);
                startActivity(intent);
            });
        }

        // --- SETUP NAVIGATION DRAWER ---
        if (navView != null) {
            // Every branch, including an unhandled id, closes the drawer and returns true. Logout
            // finishes this activity after starting MainActivity (login), but nothing in ARK_SESSION is
            // cleared here.
            navView.setNavigationItemSelectedListener(menuItem -> {
                int id = menuItem.getItemId();

                if (id == R.id.nav_sync) {
                    startActivity(new Intent(DashboardActivity.this, SyncQueueActivity.class));
                } else if (id == R.id.nav_mapping) {
                    startActivity(new Intent(DashboardActivity.this, CoverageActivity.class));
                } else if (id == R.id.nav_setting) {
                    // Only settings is opened through the launcher, so only its result reaches
                    // ActivityCallback. The other items use plain startActivity, and their results
                    // are ignored.
                    resultLauncher.launch(new Intent(DashboardActivity.this, SettingActivity.class));
                } else if (id == R.id.nav_change_password) {
                    startActivity(new Intent(DashboardActivity.this, ChangePasswordActivity.class));
                } else if (id == R.id.nav_map) {
                    startActivity(new Intent(DashboardActivity.this, CoverageActivity.class));
                } else if (id == R.id.nav_report) {
                    startActivity(new Intent(DashboardActivity.this, ChartsActivity.class));
                } else if (id == R.id.nav_logout) {
                    // Keluar
                    startActivity(new Intent(DashboardActivity.this, MainActivity.class));
                    finish();
                }
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);

                return true;
            });
        }

        // Update Header Nav Drawer (Nama & Role agar tampil informasi user)
        if (navView != null) {
            View headerView = navView.getHeaderView(0); // Ambil layout header XML
            if (headerView != null) {
                TextView navName = headerView.findViewById(R.id.tvNavName);
                TextView navRole = headerView.findViewById(R.id.tvNavRole);

                if (navName != null) navName.setText((realName != null && !realName.isEmpty()) ? realName : userName);
                // Shows, for example, MERCHANDISER (EAST). An empty regional gives MERCHANDISER
                // ().
                if (navRole != null) navRole.setText(role + " (" + regional + ")");
            }
        }

        // --- KONFIGURASI TOMBOL "BACK" ---
        getOnBackPressedDispatcher().addCallback(this, new BackCallback(this));

        // --- DAFTARKAN LAUNCHER HASIL ACTIVITY (harus sebelum lifecycle STARTED) ---
        ActivityCallback resultCallback = new ActivityCallback(this);
        // The drawer listener set above refers to resultLauncher, which is assigned only here.
        // That works because the listener runs only on a later tap.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), resultCallback);

        // --- PANGGIL API DENGAN TOKEN JWT ---
        createNoRedirectRetrofit().create(SyncApi.class).fetchData().enqueue(new SyncCallback(17, this));

        // Animasi masuk kartu menu
        CardView[] cards = {absenCard, coverageCard, dashboardCard, maintenanceCard, monitoringCard};
        for (int i = 0; i < cards.length; i++) {
            View card = cards[i];
            if (card != null) {
                card.setAlpha(0f);
                // Each card starts invisible and 100 px lower, then fades and slides up over 500
                // ms.
                card.setTranslationY(100f);
                card.animate().alpha(1f).translationY(0f).setDuration(500).setStartDelay(i * 100 + 100)
                        .setInterpolator(new DecelerateInterpolator()).start();
                card.setOnTouchListener(new TouchListener(0));
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The catch keeps that from crashing onPause, for example if registration in
        // onResume failed.
        try {
            unregisterReceiver(syncCountReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // 1. Request update jumlah data
        IntentFilter filter = new IntentFilter("com.quarivik.arkactivation.SYNC_COUNT");
        // RECEIVER_NOT_EXPORTED exists from API 33 and stops broadcasts from other apps reaching
        // this receiver. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(syncCountReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(syncCountReceiver, filter);
        }
        // The request is sent after registration so that a SYNC_COUNT reply is not missed by an
        // unregistered receiver.
        sendBroadcast(new Intent("REQUEST_SYNC_STATUS"));

        // 2. Hitung Statistik Harian
        int count = dbHelper.countTodayUpdates();
        if (statsText != null) statsText.setText("Update Data Hari Ini: " + count);
    }

    /**
     * Builds a new client and Retrofit instance on each call, with 30-second connect and read
     * timeouts. The token comes from ARK_SESSION at call time and defaults to an empty string when
     * none is stored.
     */
    private Retrofit createNoRedirectRetrofit() {
        String token = getSharedPreferences("ARK_SESSION", MODE_PRIVATE)
                .getString("JWT_TOKEN", "");
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
                .readTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
                .addInterceptor(new AuthInterceptor(0, token))
                .build();

        return new Retrofit.Builder()
                .baseUrl(BackendConfig.BASE_URL)
                .client(client)
                // SyncCallback shows toasts, so it runs on the main thread (Retrofit's default only on Android).
                .callbackExecutor(ExecutorHolder.MAIN_THREAD)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    // --- KONFIGURASI LOGIKA NAVIGASI ---
    public final void navigateIfAllowed(String menuCode, Class<?> targetActivity) {
        // OWNER opens everything. Otherwise the menu code picks the rule: COVERAGE and DASHBOARD
        // need a role containing MONITOR or equal to MERCHANDISER, MONITORING needs MONITOR, and
        // MERCHANDISER and MAINTENANCE need exactly MERCHANDISER. For example, AREA MONITOR may
        // open COVERAGE but is refused MAINTENANCE with a toast. An unknown menu code is also
        // refused. A null role does nothing and shows no toast.
        boolean isAllowed = false;

        if (role != null) {
            // MEMBUAT SEMUA DATA HURUF KAPITAL
            String upperRole = role.toUpperCase().trim();

            if (upperRole.equals("OWNER")) {
                isAllowed = true;
            } else {
                switch (menuCode) {
                    case "COVERAGE":
                        // contains lets any role with MONITOR anywhere in it pass, while
                        // MERCHANDISER must match exactly, so MERCHANDISER LEAD is refused.
                        isAllowed = upperRole.contains("MONITOR") || upperRole.equals("MERCHANDISER");
                        break;
                    case "MERCHANDISER":
                        isAllowed = upperRole.equals("MERCHANDISER");
                        break;
                    case "MONITORING":
                        isAllowed = upperRole.contains("MONITOR");
                        break;
                    case "MAINTENANCE":
                        isAllowed = upperRole.equals("MERCHANDISER");
                        break;
                    case "DASHBOARD":
                        isAllowed = upperRole.equals("MERCHANDISER") || upperRole.contains("MONITOR");
                        break;
                }
                if (!isAllowed) {
                    // Pesan error berubah otomatis sesuai role yang diakses
                    Toast.makeText(this, "Akses ditolak untuk role " + upperRole, Toast.LENGTH_SHORT).show();
                }
            }
        }

        // The session values are forwarded as extras, with role in its trimmed upper-case form, so
        // target screens receive them without reading ARK_SESSION.
        if (isAllowed) {
            Intent intent = new Intent(DashboardActivity.this, targetActivity);
            intent.putExtra("ROLE", role);
            intent.putExtra("USER_NAME", userName);
            intent.putExtra("REAL_NAME", realName);
            intent.putExtra("REGIONAL", regional);
            startActivity(intent);
        }
    }
}
