package com.quarivik.arkactivation;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AuthInterceptor;
import unnamed.DbHelper;
import unnamed.QueueItem;
import unnamed.SyncApi;

/**
 * Uploads the sync_queue rows in the foreground, one pass per start: the photo files a payload
 * names first, then the record. A row is deleted once the server has it and kept on any failure
 * for the next start. It stays started to answer REQUEST_SYNC_STATUS; that answer, and each
 * change, goes out as SYNC_COUNT (extras "pending" and "syncing").
 */
public class SyncService extends Service {
    public static final Gson GSON = new Gson();

    public DbHelper dbHelper;
    public volatile boolean syncing;
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public final BroadcastReceiver statusRequest = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            sendCount();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        dbHelper = new DbHelper(this);
        IntentFilter filter = new IntentFilter("REQUEST_SYNC_STATUS");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(statusRequest, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(statusRequest, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("ark_sync", "Sinkronisasi", NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, "ark_sync")
                .setSmallIcon(android.R.drawable.ic_popup_sync)
                .setContentTitle("Sinkronisasi data ARK")
                .build();
        startForeground(1, notification);
        worker.execute(this::syncAll);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(statusRequest);
        worker.shutdownNow();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final void syncAll() {
        syncing = true;
        sendCount();
        // The session token goes on every call to the backend.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(1, this)).build();
        SyncApi api = new Retrofit.Builder().baseUrl(BackendConfig.BASE_URL).client(client)
                .addConverterFactory(GsonConverterFactory.create(GSON)).build().create(SyncApi.class);
        for (QueueItem item : dbHelper.loadQueue()) {
            if (upload(api, item)) {
                dbHelper.getWritableDatabase().delete("sync_queue", "id = ?", new String[]{String.valueOf(item.id)});
                sendCount();
            }
        }
        syncing = false;
        sendCount();
    }

    /**
     * Each "path_X" file in the payload goes up first, to the folder "jenis_K" (else "foto_K") under
     * the name "file_name_K" (else its own), K being X's first part; the record then carries
     * "foto_X" and "url_X". Outlet records go as CoverageRequest, attendance records as they are.
     */
    public final boolean upload(SyncApi api, QueueItem item) {
        try {
            JSONObject payload = new JSONObject(item.payload);
            JSONArray keys = payload.names();
            for (int i = 0; keys != null && i < keys.length(); i++) {
                String key = keys.getString(i);
                File file = new File(payload.optString(key));
                if (!key.startsWith("path_") || !file.isFile()) continue;
                String x = key.substring(5);
                String k = x.split("_")[0];
                String folder = payload.optString("jenis_" + k, "foto_" + k);
                String name = payload.optString("file_name_" + k, file.getName());
                Response<JsonObject> sent = api.uploadFile(folder, name, RequestBody.create(MediaType.parse("image/jpeg"), file)).execute();
                if (!sent.isSuccessful()) return false;
                payload.put("foto_" + x, name).put("url_" + x, sent.body().get("url").getAsString());
            }
            JsonElement record = item.type.equals("absen") ? JsonParser.parseString(payload.toString())
                    : GSON.toJsonTree(GSON.fromJson(payload.toString(), CoverageRequest.class));
            return api.upload(item.type, record).execute().isSuccessful();
        } catch (Exception e) {
            Log.e("SyncService", "Upload " + item.id + ": " + e.getMessage());
            return false;
        }
    }

    public final void sendCount() {
        long pending = DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), "sync_queue");
        sendBroadcast(new Intent("com.quarivik.arkactivation.SYNC_COUNT").setPackage(getPackageName())
                .putExtra("pending", (int) pending).putExtra("syncing", syncing));
    }
}
