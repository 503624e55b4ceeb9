package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AbstractParcelable;
import unnamed.ParcelReader;
import unnamed.ParcelWriter;
import unnamed.TypedParcelCreator;

/**
 * Stand-in for Google Play services' Status, with the 5-argument constructor that the parcel code
 * calls (package-private in the served jar, whose 5th argument is another type). It only carries
 * the values, and is parcelled in unnamed.ParcelWriter's layout (read by unnamed.TypedParcelCreator
 * kind 4).
 */
public final class Status extends AbstractParcelable {
    public static final Parcelable.Creator<Status> CREATOR = new TypedParcelCreator(4);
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

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, statusCode);
        ParcelWriter.writeString(parcel, 2, statusMessage);
        ParcelWriter.writeParcelable(parcel, 3, pendingIntent, flags);
        ParcelWriter.writeParcelable(parcel, 4, (Parcelable) resolution, flags);
        ParcelWriter.writeInt(parcel, 1000, versionCode);
        ParcelWriter.endObject(header, parcel);
    }
}
