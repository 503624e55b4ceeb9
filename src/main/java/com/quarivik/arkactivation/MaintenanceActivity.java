/*
 * Drives a drill-down list of areas for maintenance work. onCreate reads the role, user name, real
 * name and regional from the launching intent, wires the search box and back button, then loads
 * level 1. loadLevel records the level, clears the search, sets the title and subtitle, installs a
 * fresh empty MaintenanceAdapter and starts a MaintenanceLoadTask whose query is built from the
 * selections above that level. The selected* fields are the state shared between levels, so they
 * must be set before a deeper level is loaded. showImageViewer opens an outlet's photos in a
 * full-screen pager.
 */
package com.quarivik.arkactivation;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.BaseActivity;
import unnamed.MaintenanceAdapter;
import unnamed.MaintenanceLoadTask;
import unnamed.OutletData;
import unnamed.SearchTextWatcher;
import unnamed.ZoomPagerAdapter;

/**
 * The maintenance list: region (level 1), kecamatan (2), kelurahan (3), then the kelurahan's
 * outlet cards (4, opened by VideoOrAreaClickListener). Search filters the current level; back
 * goes up one level and leaves from the first.
 */
public class MaintenanceActivity extends BaseActivity {
    /**
     * Filled from the launching intent's extras in onCreate; each one is null when its extra is
     * missing.
     */
    public String userName, realName, role, regional;
    /**
     * Set by loadLevel on every load; onBackPressed reads it to decide whether to step up or
     * leave.
     */
    public int currentLevel = 1;
    /**
     * loadLevel reads selectedRegion from level 2 on and selectedKecamatan from level 3 on, for
     * both the title and the query.
     */
    public String selectedRegion, selectedKecamatan, selectedKelurahan;
    public List<JSONObject> items = new ArrayList<>();
    public List<OutletData> displayItems = new ArrayList<>();
    /**
     * adapter is replaced by a new empty MaintenanceAdapter on every loadLevel call.
     */
    public MaintenanceAdapter adapter, fallbackAdapter;
    public ProgressBar progressBar;
    public TextView titleText, subtitleText;
    public RecyclerView recyclerView;
    public EditText searchInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_list);
        role = getIntent().getStringExtra("ROLE");
        userName = getIntent().getStringExtra("USER_NAME");
        realName = getIntent().getStringExtra("REAL_NAME");
        regional = getIntent().getStringExtra("REGIONAL");
        progressBar = findViewById(R.id.pbList);
        titleText = findViewById(R.id.tvListTitle);
        subtitleText = findViewById(R.id.tvListSubtitle);
        recyclerView = findViewById(R.id.rvList);
        searchInput = findViewById(R.id.etSearchList);
        searchInput.addTextChangedListener(new SearchTextWatcher(this, 2));
        findViewById(R.id.btnBackList).setOnClickListener(new ActionClickListener(4, this));
        loadLevel(1);
    }

    /** Shows the area rows of level 1-3 under the selected region and kecamatan. */
    public final void loadLevel(int level) {
        currentLevel = level;
        // Cleared before the new adapter is installed, so search text typed on one level does not
        // carry over to the next.
        searchInput.setText("");
        // Level 1 shows the fixed title; level 2 shows the selected region upper-cased (for
        // example "jawa" becomes "JAWA"), and level 3 the selected kecamatan, so that selection
        // must not be null.
        titleText.setText(level == 1 ? "MAINTENANCE" : (level == 2 ? selectedRegion : selectedKecamatan).toUpperCase());
        subtitleText.setText(level == 1 ? "Pilih Region" : level == 2 ? "Pilih Kecamatan" : "Pilih Kelurahan");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A new empty adapter means the previous level's rows disappear at once while the task is
        // still loading.
        adapter = new MaintenanceAdapter(this, new ArrayList(), 0);
        recyclerView.setAdapter(adapter);
        // The kelurahan argument is always null here. Level 1 passes (null, null, null); level 3
        // passes (selectedRegion, selectedKecamatan, null).
        String query = MaintenanceLoadTask.query(level > 1 ? selectedRegion : null, level > 2 ? selectedKecamatan : null, null);
        // THREAD_POOL_EXECUTOR lets this load run alongside other AsyncTasks instead of waiting on
        // AsyncTask's default serial executor.
        new MaintenanceLoadTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, query);
    }

    @Override
    public void onBackPressed() {
        // Any level above 1 reloads its parent level from the backend rather than restoring the
        // earlier rows; at level 1 the default back behaviour leaves the screen.
        if (currentLevel > 1) {
            loadLevel(currentLevel - 1);
        } else {
            super.onBackPressed();
        }
    }

    /** The outlet's before and after photos in a swipeable full-screen viewer, from startIndex. */
    public static void showImageViewer(MaintenanceActivity activity, OutletData data, int startIndex) {
        // Only non-empty URLs are kept, so the pager holds one or two pages.
        List<String> urls = new ArrayList<>();
        if (!data.urlBefore.isEmpty()) urls.add(data.urlBefore);
        if (!data.urlAfter.isEmpty()) urls.add(data.urlAfter);
        // With no photo at all, no dialog is shown.
        if (urls.isEmpty()) return;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_zoom_image, null);
        ViewPager2 pager = view.findViewById(R.id.viewPagerZoom);
        pager.setAdapter(new ZoomPagerAdapter(activity, urls, view.findViewById(R.id.pbZoomLoader), dialog));
        // The start index is clamped to the last page. For example, with only the after photo
        // present and startIndex 1, urls has size 1 and min(1, 0) = 0 opens that photo; false
        // jumps straight to the page without a scroll animation.
        pager.setCurrentItem(Math.min(startIndex, urls.size() - 1), false);
        view.findViewById(R.id.btnCloseZoom).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }
}
