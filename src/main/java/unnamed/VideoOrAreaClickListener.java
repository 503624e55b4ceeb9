/*
 * Click handler whose kind picks one of three behaviours, each casting target to a different
 * owner. Kind 0 opens the clicked video value from an add-maintenance screen in a custom tab,
 * falling back to a chooser and then to a toast. Kind 1 steps a maintenance screen one drill-down
 * level deeper. Every other kind does the same for a monitoring screen. In kinds 1 and up, value
 * is the clicked row's name and is stored as the selection for the level being left.
 */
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

public final class VideoOrAreaClickListener implements View.OnClickListener {
    /**
     * An AddMaintenanceActivity for kind 0, a MaintenanceAdapter for kind 1, and a
     * MonitoringAdapter for any other kind; a mismatch fails at the cast.
     */
    public final Object target;
    public final String value;
    public final int kind;

    public VideoOrAreaClickListener(int kind, Object target, String value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        // A local copy, so kind 0 can rewrite it into a full URL without changing the field; the
        // next click starts again from the stored value.
        String value = this.value;
        switch (kind) {
            case 0:
                Context context = (AddMaintenanceActivity) target;
                // An empty value shows a toast and opens nothing.
                if (value.isEmpty()) {
                    Toast.makeText(context, "Video tidak tersedia", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A value without an "http" prefix (which also matches "https") is treated as a
                // file name under the upload folder.
                if (!value.startsWith("http")) {
                    // For example, "clip.mp4" becomes BASE_URL followed by
                    // "uploads/video_kompensasi/clip.mp4"; BASE_URL must end with a slash for this
                    // join to form a path.
                    value = (BackendConfig.BASE_URL + "uploads/video_kompensasi/").concat(value);
                }
                if (value.isEmpty()) {
                    return;
                }
                try {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setShowTitle(true);
                    int parseColor = Color.parseColor("#004A8F");
                    // The OR sets the alpha byte to 0xff, so the toolbar colour is fully opaque
                    // whatever alpha the parsed value carried.
                    builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(parseColor | 0xff000000).build());
                    CustomTabsIntent customTabsIntent = builder.build();
                    Intent intent = customTabsIntent.intent;
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(value));
                    // The start animation bundle built by the builder goes with the intent, so the
                    // tab opens with the builder's transition.
                    context.startActivity(intent, customTabsIntent.startAnimationBundle);
                    return;
                } catch (Exception e) {
                    // If the custom tab cannot start, a chooser for a plain VIEW intent is tried,
                    // and only after that fails is the toast shown.
                    try {
                        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(value));
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(Intent.createChooser(intent2, "Buka Berkas"));
                        return;
                    } catch (Exception e2) {
                        Toast.makeText(context, "Gagal membuka tautan", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            case 1:
                MaintenanceActivity maintenanceActivity = ((MaintenanceAdapter) target).activity;
                // Clicks are ignored while the progress bar is visible, so taps during a load
                // cannot advance the level.
                if (maintenanceActivity.progressBar.getVisibility() != View.VISIBLE) {
                    // Drill-down goes region, then kecamatan, then kelurahan. Level 3 switches
                    // this screen to level 4 and loads its list directly; any other level ignores
                    // the tap.
                    if (maintenanceActivity.currentLevel == 1) {
                        maintenanceActivity.selectedRegion = value;
                        maintenanceActivity.loadLevel(2);
                        return;
                    } else if (maintenanceActivity.currentLevel == 2) {
                        maintenanceActivity.selectedKecamatan = value;
                        maintenanceActivity.loadLevel(3);
                        return;
                    } else if (maintenanceActivity.currentLevel == 3) {
                        maintenanceActivity.selectedKelurahan = value;
                        // Level 4 is set here by hand rather than through loadLevel, and the title
                        // shows the chosen kelurahan in upper case.
                        maintenanceActivity.currentLevel = 4;
                        maintenanceActivity.titleText.setText(value.toUpperCase());
                        maintenanceActivity.subtitleText.setText("Daftar Maintenance");
                        maintenanceActivity.recyclerView.setLayoutManager(new LinearLayoutManager(maintenanceActivity));
                        // An empty mode-1 adapter is installed first, so the list is blank until
                        // the load task fills it.
                        maintenanceActivity.fallbackAdapter = new MaintenanceAdapter(maintenanceActivity, new ArrayList(), 1);
                        maintenanceActivity.recyclerView.setAdapter(maintenanceActivity.fallbackAdapter);
                        // The load runs on the shared thread pool with the just-stored kelurahan
                        // as its only argument.
                        new MaintenanceLoadTask(maintenanceActivity, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{maintenanceActivity.selectedKelurahan});
                        return;
                    } else {
                        return;
                    }
                }
                return;
            default:
                // Reached for every kind other than 0 and 1; it shares the same progress-bar guard
                // and first two levels as kind 1.
                MonitoringActivity monitoringActivity = ((MonitoringAdapter) target).activity;
                if (monitoringActivity.progressBar.getVisibility() != View.VISIBLE) {
                    if (monitoringActivity.currentLevel == 1) {
                        monitoringActivity.selectedRegion = value;
                        monitoringActivity.loadLevel(2);
                        return;
                    } else if (monitoringActivity.currentLevel == 2) {
                        monitoringActivity.selectedKecamatan = value;
                        monitoringActivity.loadLevel(3);
                        return;
                    } else if (monitoringActivity.currentLevel == 3) {
                        monitoringActivity.selectedKelurahan = value;
                        // At level 3 the monitoring screen hands off to showOutlets instead of
                        // switching levels itself as the maintenance branch does.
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
