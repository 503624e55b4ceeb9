/*
 * Shows merchandiser performance as three pie charts. onCreate forces light mode, reads role and
 * regional from the ARK_SESSION preferences, titles the screen with the regional, shows the
 * online-sales card only for OWNER, and starts a ChartLoadTask. The static helpers take the
 * activity as a parameter. fetchCoverageData posts a JSON payload with the stored bearer token and
 * returns the parsed reply. bindChartStats fills the per-merchandiser pie and the two single-value
 * pies.
 */
package com.quarivik.arkactivation;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChartLoadTask;
import unnamed.BaseActivity;
import unnamed.PercentValueFormatter;

public class ChartsActivity extends BaseActivity {

    public PieChart pieChartMd, chartDaily, chartTotal;
    public TextView titleText, onlineCountText;
    public CardView onlineSalesCard;

    public String role, regional;
    /**
     * Seven slice colours; the chart library cycles through them when there are more slices than
     * colours.
     */
    public final int[] sliceColors = {
            Color.parseColor("#FFB7B2"),
            Color.parseColor("#FFDAC1"),
            Color.parseColor("#E2F0CB"),
            Color.parseColor("#B5EAD7"),
            Color.parseColor("#C7CEEA"),
            Color.parseColor("#AEC6CF"),
            Color.parseColor("#FDFD96")
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so this activity's first inflation already uses the light
        // theme; the setting applies app-wide.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charts);

        SharedPreferences prefs = getSharedPreferences("ARK_SESSION", MODE_PRIVATE);
        role = prefs.getString("ROLE", "");
        regional = prefs.getString("REGIONAL", "");

        pieChartMd = findViewById(R.id.pieChartMD);
        chartDaily = findViewById(R.id.chartHariIni);
        chartTotal = findViewById(R.id.chartTotal);
        titleText = findViewById(R.id.tvTitlePerforma);
        onlineCountText = findViewById(R.id.tvOnlineCount);
        onlineSalesCard = findViewById(R.id.cvOnlineSales);

        if (titleText != null && regional != null) {
            titleText.setText("PERFORMA MD - " + regional.toUpperCase());
        }

        // The card stays in its layout visibility for every other role, including an empty role.
        if (role != null && role.equalsIgnoreCase("OWNER")) {
            onlineSalesCard.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.btnBackCharts).setOnClickListener(v -> {
            finish();
        });

        new ChartLoadTask(this, 2).execute();
    }

    /**
     * Posts the payload as UTF-8 JSON with a 15-second connect timeout and a 15-second read
     * timeout. A 200 reply, or the body of one followed redirect, is read line by line, joined
     * without newlines and parsed. Any other status returns {"status":"ERROR"} without reading the
     * body. A non-JSON body throws JSONException to the caller.
     */
    public static JSONObject fetchCoverageData(ChartsActivity act, JSONObject payload) throws IOException, JSONException {
        URL url = new URL(BackendConfig.BASE_URL + "api/coverage.php?key=API_KEY_PLACEHOLDER");
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();

        // Timeout koneksi dan baca 15 detik
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);

        SharedPreferences prefs = act.getSharedPreferences("ARK_SESSION", Context.MODE_PRIVATE);
        // An absent token still sends "Bearer " with an empty value.
        String token = prefs.getString("JWT_TOKEN", "");
        conn.setRequestProperty("Authorization", "Bearer " + token);

        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json");

        try (OutputStream os = conn.getOutputStream()) {
            byte[] input = payload.toString().getBytes(StandardCharsets.UTF_8);
            os.write(input, 0, input.length);
        }

        int code = conn.getResponseCode();
        // A redirect is followed once, as a GET to the Location header. The bearer token goes
        // along only to the same host and never from https down to plain http. The JSON payload
        // is not sent again. A missing Location header throws MalformedURLException.
        if (code == HttpURLConnection.HTTP_MOVED_TEMP || code == HttpURLConnection.HTTP_MOVED_PERM || code == 307) {
            URL redirectUrl = new URL(conn.getHeaderField("Location"));
            conn = (HttpURLConnection) redirectUrl.openConnection();
            if (redirectUrl.getHost().equalsIgnoreCase(url.getHost()) && (redirectUrl.getProtocol().equals("https") || url.getProtocol().equals("http"))) {
                conn.setRequestProperty("Authorization", "Bearer " + token);
            }
            conn.setRequestMethod("GET");
            // The second request's own status is not checked; an error status there surfaces as an
            // IOException from getInputStream.
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder res = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) res.append(line);
            in.close();
            return new JSONObject(res.toString());
        } else if (code == HttpURLConnection.HTTP_OK) {
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder res = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) res.append(line);
            in.close();
            return new JSONObject(res.toString());
        }
        return new JSONObject("{\"status\":\"ERROR\"}");
    }

    /**
     * Each md_stats key becomes one labelled slice with its count, so {"A":3,"B":0} draws only A.
     * A non-integer value throws JSONException. Without md_stats the merchandiser chart is left as
     * it was, but the daily and total pies are always redrawn, and harian or total default to 0.
     */
    public static void bindChartStats(ChartsActivity act, JSONObject res) throws JSONException {
        if (res.has("md_stats")) {
            JSONObject mdStats = res.getJSONObject("md_stats");
            ArrayList<PieEntry> entries = new ArrayList<>();
            Iterator<String> keys = mdStats.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                int val = mdStats.getInt(key);
                if (val > 0) entries.add(new PieEntry(val, key));
            }

            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setColors(act.sliceColors);
            dataSet.setSliceSpace(4f);
            dataSet.setValueTextSize(12f);
            dataSet.setValueTextColor(Color.BLACK);
            // Slice values are rendered by PercentValueFormatter instead of the raw counts.
            dataSet.setValueFormatter(new PercentValueFormatter());
            dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setValueLinePart1OffsetPercentage(80f);
            dataSet.setValueLinePart1Length(0.2f);
            dataSet.setValueLinePart2Length(0.3f);
            dataSet.setValueLineColor(Color.parseColor("#BBBBBB"));

            PieData data = new PieData(dataSet);
            act.pieChartMd.setData(data);
            // Extra side offsets leave room for the labels drawn outside the slices.
            act.pieChartMd.setExtraOffsets(15f, 5f, 15f, 5f);
            act.pieChartMd.setHoleRadius(60f);
            act.pieChartMd.setCenterText("HASIL MD");
            act.pieChartMd.setCenterTextColor(Color.parseColor("#8C7447"));
            act.pieChartMd.setEntryLabelColor(Color.BLACK);
            act.pieChartMd.setEntryLabelTextSize(10f);
            act.pieChartMd.getDescription().setEnabled(false);
            act.pieChartMd.getLegend().setEnabled(false);
            act.pieChartMd.invalidate();
        }

        int hari = res.optInt("harian", 0);
        int total = res.optInt("total", 0);
        setupSimplePie(act.chartDaily, hari, "#B5EAD7");
        setupSimplePie(act.chartTotal, total, "#C7CEEA");
    }

    /**
     * Draws one slice in a single colour as a full ring and shows the number itself as large
     * centre text, so 42 displays as "42". Values and entry labels are hidden, so the centre text
     * is the only reading.
     */
    public static void setupSimplePie(PieChart chart, int val, String colorHex) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(val, ""));
        PieDataSet ds = new PieDataSet(entries, "");
        ds.setColors(new int[]{Color.parseColor(colorHex)});
        ds.setDrawValues(false);

        PieData pd = new PieData(ds);
        chart.setData(pd);
        chart.setCenterText(String.valueOf(val));
        chart.setCenterTextSize(24f);
        chart.setCenterTextColor(Color.BLACK);
        chart.setHoleRadius(80f);
        chart.setTransparentCircleRadius(0f);
        chart.setDrawEntryLabels(false);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.invalidate();
    }
}
