/*
 * Drives the monitoring drill-down and fetches its own data. loadLevel (levels 1-3) and
 * showOutlets (level 4) set the header through show, install a fresh MonitoringAdapter (mode 0 for
 * areas, 1 for outlets), then call load with an "areas?" or "outlets?" path. load fetches the rows
 * on a plain thread through MaintenanceLoadTask.rows and fills the adapter on the UI thread, but
 * only if that adapter is still the one shown. Area rows are kept as JSONObject in items, and
 * outlets as OutletItem in displayItems.
 */
package com.quarivik.arkactivation;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.BaseActivity;
import unnamed.MaintenanceLoadTask;
import unnamed.MonitoringAdapter;
import unnamed.OutletItem;
import unnamed.SearchTextWatcher;

/**
 * The monitoring (audit) list: region (level 1), kecamatan (2) and kelurahan (3) rows with their
 * donuts, then the kelurahan's outlets (4, showOutlets). Search filters the current level; back
 * goes up one level and leaves from the first.
 */
public class MonitoringActivity extends BaseActivity {
    /**
     * Values 1-3 are set by loadLevel and 4 by showOutlets.
     */
    public int currentLevel = 1;
    public String selectedRegion, selectedKecamatan, selectedKelurahan;
    /**
     * Replaced wholesale by each level 1-3 load; the adapter gets its own copy of the list.
     */
    public List<JSONObject> items = new ArrayList<>();
    /**
     * Replaced wholesale by each level 4 load, with each row wrapped in an OutletItem.
     */
    public List<OutletItem> displayItems = new ArrayList<>();
    /**
     * adapter serves levels 1-3 and is replaced on every loadLevel call; outletAdapter serves
     * level 4 and is replaced by showOutlets.
     */
    public MonitoringAdapter adapter, outletAdapter;
    public ProgressBar progressBar;
    public TextView titleText, subtitleText;
    public RecyclerView recyclerView;
    public EditText searchInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_list);
        progressBar = findViewById(R.id.pbList);
        titleText = findViewById(R.id.tvListTitle);
        subtitleText = findViewById(R.id.tvListSubtitle);
        recyclerView = findViewById(R.id.rvList);
        // The layout manager is set once here; every later level only swaps the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchInput = findViewById(R.id.etSearchList);
        searchInput.addTextChangedListener(new SearchTextWatcher(this, 3));
        findViewById(R.id.btnBackList).setOnClickListener(new ActionClickListener(5, this));
        loadLevel(1);
    }

    /** Shows the area rows of level 1-3 under the selected region and kecamatan. */
    public final void loadLevel(int level) {
        currentLevel = level;
        // show upper-cases the title, so selectedRegion (level 2) or selectedKecamatan (level 3)
        // must be set before that level is loaded.
        show(level == 1 ? "MONITORING" : level == 2 ? selectedRegion : selectedKecamatan,
                level == 1 ? "Pilih Region" : level == 2 ? "Pilih Kecamatan" : "Pilih Kelurahan");
        adapter = new MonitoringAdapter(this, new ArrayList(), 0);
        recyclerView.setAdapter(adapter);
        // For example, level 2 loads "areas?" followed by query(selectedRegion, null, null); level
        // 1 passes no filters at all.
        load("areas?" + MaintenanceLoadTask.query(level > 1 ? selectedRegion : null, level > 2 ? selectedKecamatan : null, null), level);
    }

    /** Level 4: the outlets of the selected kelurahan. */
    public static void showOutlets(MonitoringActivity activity) {
        // Uses all three selections, so the kelurahan must be chosen before this is called.
        activity.currentLevel = 4;
        activity.show(activity.selectedKelurahan, "Daftar Outlet");
        activity.outletAdapter = new MonitoringAdapter(activity, new ArrayList(), 1);
        activity.recyclerView.setAdapter(activity.outletAdapter);
        activity.load("outlets?" + MaintenanceLoadTask.query(activity.selectedRegion, activity.selectedKecamatan, activity.selectedKelurahan), 4);
    }

    public final void show(String title, String subtitle) {
        // Clearing the search first keeps the previous level's filter text from applying to the
        // new list.
        searchInput.setText("");
        titleText.setText(title.toUpperCase());
        subtitleText.setText(subtitle);
    }

    /** Fetches the rows of a level off the main thread and hands them to that level's adapter. */
    public final void load(String path, int level) {
        // The spinner is hidden only by a callback whose adapter is still the one shown.
        progressBar.setVisibility(View.VISIBLE);
        // The target adapter is captured before the thread starts, so a later level that replaces
        // adapter or outletAdapter cannot receive these rows.
        MonitoringAdapter target = level == 4 ? outletAdapter : adapter;
        new Thread(() -> {
            // This runs off the main thread; a null result is treated as a failed fetch.
            JSONArray rows = MaintenanceLoadTask.rows(path);
            runOnUiThread(() -> {
                // A level left while loading drops its rows.
                if (recyclerView.getAdapter() != target) return;
                progressBar.setVisibility(View.GONE);
                // After a failure the toast is shown and the code still goes on to install an
                // empty list, clearing any old rows.
                if (rows == null) {
                    Toast.makeText(this, "Gagal memuat data", Toast.LENGTH_SHORT).show();
                }
                ArrayList list = new ArrayList();
                for (int i = 0; rows != null && i < rows.length(); i++) {
                    // Level 4 wraps each row in an OutletItem; levels 1-3 keep the raw JSONObject.
                    list.add(level == 4 ? new OutletItem(rows.optJSONObject(i)) : rows.optJSONObject(i));
                }
                if (level == 4) {
                    displayItems = list;
                } else {
                    items = list;
                }
                // The adapter gets a copy, so its list and items or displayItems are separate
                // lists that can change independently.
                target.items = new ArrayList(list);
                // Tells the RecyclerView to redraw the whole list from the new items.
                target.mObservable.notifyChanged();
            });
        }).start();
    }

    @Override
    public void onBackPressed() {
        // From level 4 this reloads level 3, the kelurahan list; from levels 2 and 3 it reloads
        // the parent level.
        if (currentLevel > 1) {
            loadLevel(currentLevel - 1);
        } else {
            super.onBackPressed();
        }
    }
}
