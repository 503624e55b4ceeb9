package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.quarivik.arkactivation.ChartsActivity;

import org.json.JSONObject;

/**
 * Loads a screen's data off the UI thread and shows it there. Kind 0 is the coverage map's first
 * download, kind 2 the charts screen's statistics.
 */
public final class ChartLoadTask extends AsyncTask<Void, Void, Object> {
    public final Object activity;
    public final int kind;

    public ChartLoadTask(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    protected Object doInBackground(Void... v) {
        switch (kind) {
            case 0: return coverageLoad();
            case 2: return chartsLoad();
            default: return null;
        }
    }

    @Override
    protected void onPostExecute(Object r) {
        switch (kind) {
            case 0: coverageShow(r); break;
            case 2: chartsShow(r); break;
            default: break;
        }
    }

    private Object coverageLoad() {
        return null;
    }

    private void coverageShow(Object r) {
    }

    /** Asks the backend for the statistics of the session's role and region; null on failure. */
    private Object chartsLoad() {
        ChartsActivity act = (ChartsActivity) activity;
        try {
            return ChartsActivity.fetchCoverageData(act, new JSONObject().put("role", act.role).put("regional", act.regional));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Binds the charts; the owner's card also gets the online-sales count. */
    private void chartsShow(Object r) {
        ChartsActivity act = (ChartsActivity) activity;
        try {
            if (r == null || "ERROR".equals(((JSONObject) r).optString("status"))) throw new Exception("no data");
            ChartsActivity.bindChartStats(act, (JSONObject) r);
            if ("OWNER".equalsIgnoreCase(act.role)) act.onlineCountText.setText(String.valueOf(((JSONObject) r).optInt("online_sales", 0)));
        } catch (Exception e) {
            Toast.makeText(act, "Gagal memuat data performa", Toast.LENGTH_SHORT).show();
        }
    }
}
