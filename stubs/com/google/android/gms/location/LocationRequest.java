package com.google.android.gms.location;

import android.os.WorkSource;

/**
 * Stand-in for Google Play services' LocationRequest, in the shape this app calls: the 16-argument
 * constructor and the public fields a..o that the parcel code reads (the served jar keeps both
 * private), and the Builder the screens use. It only carries the values; unnamed.LocationClient
 * reads the interval (b) and the minimum distance (g).
 */
public final class LocationRequest {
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
    // Field o (the impersonated client, unnamed.RequestIdentity) comes with that class.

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
