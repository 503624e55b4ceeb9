/*
 * Copies one outlet record from a JSONObject into string fields and keeps the source object as
 * json. Every field comes from optString, so a missing key gives an empty string rather than an
 * exception. Outlet name, brand, THL name and monitoring status are uppercased; the other strings
 * keep their case.
 */
package unnamed;

import org.json.JSONObject;

public final class OutletData {
    public final String brand;
    public final JSONObject json;
    public final String kecamatan;
    public final String kelurahan;
    public final String monitoringOnline;
    public final String outletName;
    public final String remark;
    public final String sfaCode;
    public final String thlName;
    public final String updateLatLong;
    public final String urlAfter;
    public final String urlBefore;
    public final String urlVideo;

    /**
     * obj must be non-null: optString is called on it directly before any field is set.
     */
    public OutletData(JSONObject obj) {
        this.json = obj;
        this.sfaCode = obj.optString("KODE_SFA");
        this.outletName = obj.optString("NAMA_OUTLET").toUpperCase();
        this.brand = obj.optString("BRAND").toUpperCase();
        this.thlName = obj.optString("NAMA_THL").toUpperCase();
        this.kelurahan = obj.optString("KELURAHAN");
        this.kecamatan = obj.optString("KECAMATAN");
        obj.optString("ALAMAT");
        this.updateLatLong = obj.optString("UPDATE_LATLONG");
        obj.optString("DEVIASI");
        this.remark = obj.optString("REMARK_AUDIT");
        obj.optString("TGL_JAM");
        this.monitoringOnline = obj.optString("MONITORING_ONLINE").toUpperCase();
        this.urlBefore = obj.optString("URL_SEBELUM");
        this.urlAfter = obj.optString("URL_SESUDAH");
        this.urlVideo = obj.optString("URL_VIDEO");
    }
}
