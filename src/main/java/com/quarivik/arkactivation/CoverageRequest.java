/*
 * Holds one record of outlet and maintenance fields as a flat object that Gson turns into JSON.
 * Each field carries a @SerializedName equal to its own Java name, so the JSON keys match the
 * field names exactly. Every value is a String, so the caller must format numbers, coordinates and
 * timestamps beforehand. A caller creates an instance, calls the setters it needs and hands the
 * object to a serializer. There are no getters, so field values leave the object only through
 * reflection-based serialization, and any field that is never set stays null.
 */
package com.quarivik.arkactivation;

import com.google.gson.annotations.SerializedName;

public class CoverageRequest {
    /**
     * Preset, and no setter touches it, so every instance is serialized with this action value
     * whatever else the caller fills in.
     */
    @SerializedName("action")
    private String action = "insert_android";
    /**
     * Also preset with no setter, so each serialized request carries this value unchanged
     * alongside action.
     */
    @SerializedName("key")
    private String key = "YOUR_API_KEY";
    /**
     * Each field from here on starts as null. With Gson's default settings a null field is left
     * out of the JSON rather than written as null, so a request carries only the fields that were
     * set.
     */
    @SerializedName("tgl_jam")
    private String tgl_jam;
    @SerializedName("unique_id")
    private String unique_id;
    @SerializedName("brand")
    private String brand;
    /**
     * A single string rather than two numbers, so the caller's separator and order are sent as
     * they are. latlong_maintenance and update_latlong below are likewise single strings.
     */
    @SerializedName("latlong")
    private String latlong;
    @SerializedName("region")
    private String region;
    @SerializedName("kode_cluster")
    private String kode_cluster;
    @SerializedName("kode_sfa")
    private String kode_sfa;
    @SerializedName("nama_outlet")
    private String nama_outlet;
    @SerializedName("nama_pemilik")
    private String nama_pemilik;
    @SerializedName("kota_kab")
    private String kota_kab;
    @SerializedName("kecamatan")
    private String kecamatan;
    @SerializedName("kelurahan")
    private String kelurahan;
    @SerializedName("channel_pembelian")
    private String channel_pembelian;
    @SerializedName("volume_minggu")
    private String volume_minggu;
    @SerializedName("status_pemasangan")
    private String status_pemasangan;
    @SerializedName("kondisi_blister")
    private String kondisi_blister;
    @SerializedName("visibilitas_stok")
    private String visibilitas_stok;
    @SerializedName("nama_tm")
    private String nama_tm;
    @SerializedName("admin")
    private String admin;
    @SerializedName("remark")
    private String remark;
    @SerializedName("monitoring_online")
    private String monitoring_online;
    @SerializedName("latlong_maintenance")
    private String latlong_maintenance;
    @SerializedName("tgl_maintenance")
    private String tgl_maintenance;
    @SerializedName("nama_thl")
    private String nama_thl;
    @SerializedName("remark_maintenance")
    private String remark_maintenance;
    /**
     * The URL and photo fields are independent strings with nothing linking them. Setting
     * url_sebelum does not touch foto_sebelum, so a caller that needs both must set both.
     */
    @SerializedName("url_sebelum")
    private String url_sebelum;
    @SerializedName("url_sesudah")
    private String url_sesudah;
    @SerializedName("url_video")
    private String url_video;
    @SerializedName("alamat")
    private String alamat;
    @SerializedName("video_kompensasi")
    private String video_kompensasi;
    @SerializedName("update_latlong")
    private String update_latlong;
    @SerializedName("remark_audit")
    private String remark_audit;
    @SerializedName("foto_sebelum")
    private String foto_sebelum;
    @SerializedName("foto_sesudah")
    private String foto_sesudah;
    @SerializedName("url_display")
    private String url_display;
    @SerializedName("foto_display")
    private String foto_display;
    @SerializedName("deviasi")
    private String deviasi;
    @SerializedName("deviasi_main")
    private String deviasi_main;
    @SerializedName("foto_ses_main")
    private String foto_ses_main;
    @SerializedName("foto_seb_main")
    private String foto_seb_main;
    @SerializedName("url_ses_main")
    private String url_ses_main;
    @SerializedName("url_seb_main")
    private String url_seb_main;
    @SerializedName("url_insentif")
    private String url_insentif;
    @SerializedName("foto_insentif")
    private String foto_insentif;

    // Setters
    public void setTgl_jam(String tgl_jam) { this.tgl_jam = tgl_jam; }
    /**
     * Each setter only assigns, with no trimming or validation. Passing null clears the field, so
     * it drops out of the JSON again. Calling a setter twice keeps only the last value.
     */
    public void setUnique_id(String unique_id) { this.unique_id = unique_id; }
    public void setBrand(String brand) { this.brand = brand; }
    public void setLatlong(String latlong) { this.latlong = latlong; }
    public void setRegion(String region) { this.region = region; }
    public void setKode_cluster(String kode_cluster) { this.kode_cluster = kode_cluster; }
    public void setKode_sfa(String kode_sfa) { this.kode_sfa = kode_sfa; }
    public void setNama_outlet(String nama_outlet) { this.nama_outlet = nama_outlet; }
    public void setNama_pemilik(String nama_pemilik) { this.nama_pemilik = nama_pemilik; }
    public void setKota_kab(String kota_kab) { this.kota_kab = kota_kab; }
    public void setKecamatan(String kecamatan) { this.kecamatan = kecamatan; }
    public void setKelurahan(String kelurahan) { this.kelurahan = kelurahan; }
    public void setChannel_pembelian(String channel_pembelian) { this.channel_pembelian = channel_pembelian; }
    public void setVolume_minggu(String volume_minggu) { this.volume_minggu = volume_minggu; }
    public void setStatus_pemasangan(String status_pemasangan) { this.status_pemasangan = status_pemasangan; }
    public void setKondisi_blister(String kondisi_blister) { this.kondisi_blister = kondisi_blister; }
    public void setVisibilitas_stok(String visibilitas_stok) { this.visibilitas_stok = visibilitas_stok; }
    public void setNama_tm(String nama_tm) { this.nama_tm = nama_tm; }
    public void setAdmin(String admin) { this.admin = admin; }
    public void setRemark(String remark) { this.remark = remark; }
    public void setMonitoring_online(String monitoring_online) { this.monitoring_online = monitoring_online; }
    public void setLatlong_maintenance(String latlong_maintenance) { this.latlong_maintenance = latlong_maintenance; }
    public void setTgl_maintenance(String tgl_maintenance) { this.tgl_maintenance = tgl_maintenance; }
    public void setNama_thl(String nama_thl) { this.nama_thl = nama_thl; }
    public void setRemark_maintenance(String remark_maintenance) { this.remark_maintenance = remark_maintenance; }
    public void setUrl_sebelum(String url_sebelum) { this.url_sebelum = url_sebelum; }
    public void setUrl_sesudah(String url_sesudah) { this.url_sesudah = url_sesudah; }
    public void setUrl_video(String url_video) { this.url_video = url_video; }
    public void setAlamat(String alamat) { this.alamat = alamat; }
    public void setVideo_kompensasi(String video_kompensasi) { this.video_kompensasi = video_kompensasi; }
    public void setUpdate_latlong(String update_latlong) { this.update_latlong = update_latlong; }
    public void setRemark_audit(String remark_audit) { this.remark_audit = remark_audit; }
    public void setFoto_sebelum(String foto_sebelum) { this.foto_sebelum = foto_sebelum; }
    public void setFoto_sesudah(String foto_sesudah) { this.foto_sesudah = foto_sesudah; }
    public void setUrl_display(String url_display) { this.url_display = url_display; }
    public void setFoto_display(String foto_display) { this.foto_display = foto_display; }
    public void setDeviasi(String deviasi) { this.deviasi = deviasi; }
    public void setDeviasi_main(String deviasi_main) { this.deviasi_main = deviasi_main; }
    public void setFoto_ses_main(String foto_ses_main) { this.foto_ses_main = foto_ses_main; }
    public void setFoto_seb_main(String foto_seb_main) { this.foto_seb_main = foto_seb_main; }
    public void setUrl_ses_main(String url_ses_main) { this.url_ses_main = url_ses_main; }
    public void setUrl_seb_main(String url_seb_main) { this.url_seb_main = url_seb_main; }
    public void setUrl_insentif(String url_insentif) { this.url_insentif = url_insentif; }
    /**
     * This is the last setter. Because action and key have none, the two preset values cannot be
     * changed through this class's public methods.
     */
    public void setFoto_insentif(String foto_insentif) { this.foto_insentif = foto_insentif; }
}
