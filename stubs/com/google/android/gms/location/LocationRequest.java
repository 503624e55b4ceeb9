package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import unnamed.AbstractParcelable;
import unnamed.ParcelReader;
import unnamed.ParcelWriter;
import unnamed.RequestIdentity;
import unnamed.TypedParcelCreator;

/**
 * Stand-in for Google Play services' LocationRequest, in the shape this app calls: the 16-argument
 * constructor and the public fields a..o that the parcel code reads (the served jar keeps both
 * private), and the Builder the screens use. It only carries the values; unnamed.LocationClient
 * reads the interval (b) and the minimum distance (g). It is parcelled in unnamed.ParcelWriter's
 * layout (read by unnamed.TypedParcelCreator kind 14).
 */
public final class LocationRequest extends AbstractParcelable {
    public static final Parcelable.Creator<LocationRequest> CREATOR = new TypedParcelCreator(14);
    public final int a;       // priority, one of Priority's values
    public final long b;      // interval
    public final long c;      // minimum update interval
    public final long d;      // maximum update delay
    public final long e;      // duration
    public final int f;       // maximum number of updates
    public final float g;     // minimum distance in metres
    public final boolean h;   // wait for an accurate location
    public final long i;      // maximum update age, -1 for the interval
    public final int j;       // granularity
    public final int k;       // throttle behaviour
    public final String l;    // module id
    public final boolean m;   // bypass
    public final WorkSource n;
    public final RequestIdentity o; // the client the request is made for, or null

    /**
     * expireAt (the 5th argument) has no field: every caller passes Long.MAX_VALUE or the value
     * read back from a parcel, and the request keeps its duration (e) alone.
     */
    public LocationRequest(int priority, long intervalMillis, long minUpdateIntervalMillis, long maxUpdateDelayMillis, long expireAt, long durationMillis, int maxUpdates, float minUpdateDistanceMeters, boolean waitForAccurateLocation, long maxUpdateAgeMillis, int granularity, int throttleBehavior, String moduleId, boolean bypass, WorkSource workSource, Object impersonation) {
        this.a = priority;
        this.b = intervalMillis;
        this.c = minUpdateIntervalMillis;
        this.d = maxUpdateDelayMillis;
        this.e = durationMillis;
        this.f = maxUpdates;
        this.g = minUpdateDistanceMeters;
        this.h = waitForAccurateLocation;
        this.i = maxUpdateAgeMillis;
        this.j = granularity;
        this.k = throttleBehavior;
        this.l = moduleId;
        this.m = bypass;
        this.n = workSource;
        this.o = (RequestIdentity) impersonation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, a);
        ParcelWriter.writeLong(parcel, 2, b);
        ParcelWriter.writeLong(parcel, 3, c);
        ParcelWriter.writeLong(parcel, 5, e);
        ParcelWriter.writeInt(parcel, 6, f);
        ParcelWriter.writeFloat(parcel, 7, g);
        ParcelWriter.writeLong(parcel, 8, d);
        ParcelWriter.writeBoolean(parcel, 9, h);
        ParcelWriter.writeLong(parcel, 11, i);
        ParcelWriter.writeInt(parcel, 12, j);
        ParcelWriter.writeInt(parcel, 13, k);
        ParcelWriter.writeString(parcel, 14, l);
        ParcelWriter.writeBoolean(parcel, 15, m);
        ParcelWriter.writeParcelable(parcel, 16, n, flags);
        ParcelWriter.writeParcelable(parcel, 17, o, flags);
        ParcelWriter.endObject(header, parcel);
    }

    /** Builds a request from a priority and an interval; the minimum interval defaults to it. */
    public static final class Builder {
        public final int priority;
        public final long intervalMillis;
        public long minUpdateIntervalMillis = -1L;
        public long maxUpdateDelayMillis = 0L;

        public Builder(int priority, long intervalMillis) {
            this.priority = priority;
            this.intervalMillis = intervalMillis;
        }

        public Builder setMinUpdateIntervalMillis(long millis) {
            this.minUpdateIntervalMillis = millis;
            return this;
        }

        public Builder setMaxUpdateDelayMillis(long millis) {
            this.maxUpdateDelayMillis = millis;
            return this;
        }

        public LocationRequest build() {
            long minInterval = minUpdateIntervalMillis == -1L ? intervalMillis : minUpdateIntervalMillis;
            return new LocationRequest(priority, intervalMillis, minInterval, maxUpdateDelayMillis, Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0f, false, -1L, 0, 0, null, false, new WorkSource(), null);
        }
    }
}
