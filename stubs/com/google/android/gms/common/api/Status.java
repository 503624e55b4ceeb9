package com.google.android.gms.common.api;

import android.app.PendingIntent;

/**
 * Stand-in for Google Play services' Status, with the 5-argument constructor that the parcel code
 * calls (package-private in the served jar, whose 5th argument is another type). It only carries
 * the values.
 */
public final class Status {
    public final int versionCode;
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    public final Object resolution; // an unnamed.ResolutionInfo

    public Status(int versionCode, int statusCode, String statusMessage, PendingIntent pendingIntent, Object resolution) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.resolution = resolution;
    }
}
