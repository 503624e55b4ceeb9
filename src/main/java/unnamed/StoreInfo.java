package unnamed;

import android.database.Cursor;

import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;

/**
 * One outlet as the map shows it, read from a row of the outlets table: the columns give its id,
 * status, blister condition (installStatus) and point; json_payload the rest. The flags pick the
 * pin colour after the install and match statuses (CoverageMapController.applyStyle): a declined
 * outlet (any status but DAPAT DIPASANG) is pink, an installable one white, one not yet visited
 * takes its cluster code's colour.
 */
public final class StoreInfo {
    public final String id, status, json;
    public final GeoPoint location;
    public final String matchStatus, installStatus, code, name, brand, district;
    public final boolean usePinkMarker, useWhiteMarker, colorByCode, monitoringEnabled;

    public StoreInfo(String id, String status, String blister, double lat, double lon, String json) {
        this.id = id;
        this.status = status == null ? "" : status.trim().toUpperCase();
        this.json = json == null ? "{}" : json;
        JSONObject o;
        try {
            o = new JSONObject(this.json);
        } catch (Exception e) {
            o = new JSONObject();
        }
        location = new GeoPoint(lat, lon);
        matchStatus = o.optString("MONITORING_ONLINE").trim().toUpperCase();
        installStatus = blister == null ? "" : blister.trim().toUpperCase();
        code = o.optString("KODE_CLUSTER");
        name = o.optString("NAMA_OUTLET");
        brand = o.optString("BRAND");
        district = o.optString("KECAMATAN");
        useWhiteMarker = this.status.equals("DAPAT DIPASANG");
        usePinkMarker = !this.status.isEmpty() && !useWhiteMarker;
        colorByCode = this.status.isEmpty();
        // The monitoring form goes on only for an outlet whose installation matched.
        monitoringEnabled = matchStatus.equals("SESUAI");
    }

    /** The filter group of the pin colour: 0 green, 1 black, 2 orange, 3 any other colour. */
    public int group() {
        if (installStatus.equals("MASIH TERPASANG") || installStatus.equals("PINDAH TEMPAT")) return 0;
        if (installStatus.equals("HILANG") || installStatus.equals("DICOPOT OUTLET")) return 3;
        if (matchStatus.equals("SESUAI")) return 2;
        return matchStatus.equals("TIDAK SESUAI") ? 1 : 3;
    }

    /** What the search field lists and matches. */
    @Override
    public String toString() {
        return name;
    }

    /** The outlets with a point that match where (null: all), in table order. */
    public static ArrayList<StoreInfo> load(DbHelper db, String where, String[] args) {
        ArrayList<StoreInfo> list = new ArrayList<>();
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT outlet_id, status, kondisi_blister, lat, lon, json_payload"
                + " FROM outlets WHERE lat IS NOT NULL AND lon IS NOT NULL" + (where == null ? "" : " AND " + where), args)) {
            while (c.moveToNext()) {
                list.add(new StoreInfo(c.getString(0), c.getString(1), c.getString(2), c.getDouble(3), c.getDouble(4), c.getString(5)));
            }
        }
        return list;
    }
}
