package unnamed;

import org.json.JSONObject;

/**
 * One outlet row of the monitoring list (the row that SearchTextWatcher filters and
 * MonitoringAdapter binds), read from the backend's outlet JSON. optString keeps every field
 * non-null.
 */
public class OutletItem {
    public final String name, code, info, thl, brand, date, videoUrl, status, deviation;
    public final String latitude, longitude, photoBeforeUrl, photoAfterUrl;
    /** The monitor's audit (SESUAI / TIDAK SESUAI), "" until audited; an audit sets it at once. */
    public String auditResult;

    public OutletItem(JSONObject obj) {
        this.code = obj.optString("KODE_SFA");
        this.name = obj.optString("NAMA_OUTLET").toUpperCase();
        // The address: searched with the name, not shown.
        this.info = obj.optString("ALAMAT");
        this.thl = obj.optString("NAMA_THL").toUpperCase();
        this.brand = obj.optString("BRAND").toUpperCase();
        this.date = obj.optString("TGL_MAINTENANCE", obj.optString("TGL_JAM"));
        this.videoUrl = obj.optString("URL_VIDEO");
        this.auditResult = obj.optString("REMARK_AUDIT").toUpperCase();
        this.status = obj.optString("KONDISI_BLISTER").toUpperCase();
        this.deviation = obj.optString("DEVIASI", "-");
        // "lat,long"; without a comma both stay empty.
        String[] latLong = obj.optString("UPDATE_LATLONG").split(",");
        this.latitude = latLong.length == 2 ? latLong[0].trim() : "";
        this.longitude = latLong.length == 2 ? latLong[1].trim() : "";
        this.photoBeforeUrl = obj.optString("URL_SEBELUM");
        this.photoAfterUrl = obj.optString("URL_SESUDAH");
    }
}
