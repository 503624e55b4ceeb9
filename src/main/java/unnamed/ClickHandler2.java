package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quarivik.arkactivation.AddMaintenanceActivity;
import com.quarivik.arkactivation.BackendConfig;
import com.quarivik.arkactivation.MaintenanceActivity;
import com.quarivik.arkactivation.MonitoringActivity;

import java.util.ArrayList;

public final class ClickHandler2 implements View.OnClickListener {
    public final Object target;
    public final String url;
    public final int kind;

    public ClickHandler2(int i, Object obj, String str) {
        this.kind = i;
        this.target = obj;
        this.url = str;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        String str = this.url;
        Object obj = this.target;
        switch (i) {
            case 0:
                Context context = (AddMaintenanceActivity) obj;
                int noFlags = AddMaintenanceActivity.NO_FLAGS;
                // An empty value shows a toast and opens nothing.
                if (str.isEmpty()) {
                    Toast.makeText(context, "Video tidak tersedia", 0).show();
                    return;
                }
                // A value without an "http" prefix (which also matches "https") is treated as a
                // file name under the upload folder.
                if (!str.startsWith("http")) {
                    str = (BackendConfig.BASE_URL + "uploads/video_kompensasi/").concat(str);
                }
                if (str.isEmpty()) {
                    return;
                }
                try {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setShowTitle(true);
                    int parseColor = Color.parseColor("#004A8F");
                    builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(parseColor | 0xff000000).build());
                    CustomTabsIntent b = builder.build();
                    Intent intent = b.intent;
                    intent.setFlags(268435456);
                    intent.setData(Uri.parse(str));
                    context.startActivity(intent, b.startAnimationBundle);
                    return;
                } catch (Exception e) {
                    // If the custom tab cannot start, a chooser for a plain VIEW intent is tried,
                    // and only after that fails is the toast shown.
                    try {
                        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(str));
                        intent2.addFlags(268435456);
                        context.startActivity(Intent.createChooser(intent2, "Buka Berkas"));
                        return;
                    } catch (Exception e2) {
                        Toast.makeText(context, "Gagal membuka tautan", 0).show();
                        return;
                    }
                }
            case 1:
                MaintenanceActivity maintenanceActivity = ((MaintenanceAdapter) obj).activity;
                // Clicks are ignored while the progress bar is visible (0), so taps during a load
                // cannot advance the level.
                if (maintenanceActivity.progressBar.getVisibility() != 0) {
                    // Drill-down goes region, then kecamatan, then kelurahan. Level 3 switches
                    // this screen to level 4 and loads its list directly; any other level ignores
                    // the tap.
                    if (maintenanceActivity.currentLevel == 1) {
                        maintenanceActivity.selectedRegion = str;
                        maintenanceActivity.loadLevel(2);
                        return;
                    } else if (maintenanceActivity.currentLevel == 2) {
                        maintenanceActivity.selectedKecamatan = str;
                        maintenanceActivity.loadLevel(3);
                        return;
                    } else if (maintenanceActivity.currentLevel == 3) {
                        maintenanceActivity.selectedKelurahan = str;
                        maintenanceActivity.currentLevel = 4;
                        maintenanceActivity.titleText.setText(str.toUpperCase());
                        maintenanceActivity.subtitleText.setText("Daftar Maintenance");
                        maintenanceActivity.recyclerView.setLayoutManager(new LinearLayoutManager(maintenanceActivity));
                        maintenanceActivity.fallbackAdapter = new MaintenanceAdapter(maintenanceActivity, new ArrayList(), 1);
                        maintenanceActivity.recyclerView.setAdapter(maintenanceActivity.fallbackAdapter);
                        new MaintenanceLoadTask(maintenanceActivity, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{maintenanceActivity.selectedKelurahan});
                        return;
                    } else {
                        return;
                    }
                }
                return;
            default:
                MonitoringActivity monitoringActivity = ((MonitoringAdapter) obj).activity;
                if (monitoringActivity.progressBar.getVisibility() != 0) {
                    if (monitoringActivity.currentLevel == 1) {
                        monitoringActivity.selectedRegion = str;
                        monitoringActivity.loadLevel(2);
                        return;
                    } else if (monitoringActivity.currentLevel == 2) {
                        monitoringActivity.selectedKecamatan = str;
                        monitoringActivity.loadLevel(3);
                        return;
                    } else if (monitoringActivity.currentLevel == 3) {
                        monitoringActivity.selectedKelurahan = str;
                        MonitoringActivity.showOutlets(monitoringActivity);
                        return;
                    } else {
                        return;
                    }
                }
                return;
        }
    }
}
