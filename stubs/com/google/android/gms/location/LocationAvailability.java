package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationAvailability, with the 5-argument constructor that
 * the parcel code calls (package-private in the served jar). It only carries the values.
 */
public final class LocationAvailability {
    public final int status;
    public final int cellStatus;
    public final int wifiStatus;
    public final long elapsedRealtimeNs;
    public final Object[] intervals; // unnamed.IntervalParams records

    public LocationAvailability(int status, int cellStatus, int wifiStatus, long elapsedRealtimeNs, Object[] intervals) {
        this.status = status;
        this.cellStatus = cellStatus;
        this.wifiStatus = wifiStatus;
        this.elapsedRealtimeNs = elapsedRealtimeNs;
        this.intervals = intervals;
    }
}
