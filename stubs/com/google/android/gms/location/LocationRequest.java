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
 * constructor and the public fields that the parcel code reads (the served jar keeps both
 * private), and the Builder the screens use. It only carries the values; unnamed.LocationClient
 * reads the interval and the minimum distance. It is parcelled in unnamed.ParcelWriter's
 * layout (read by unnamed.TypedParcelCreator kind 14).
 */
public final class LocationRequest extends AbstractParcelable {
    public static final Parcelable.Creator<LocationRequest> CREATOR = new TypedParcelCreator(14);
    public final int priority; // one of Priority's values
    public final long intervalMillis;
    public final long minUpdateIntervalMillis;
    public final long maxUpdateDelayMillis;
    public final long durationMillis;
    public final int maxUpdates;
    public final float minUpdateDistanceMeters;
    public final boolean waitForAccurateLocation;
    public final long maxUpdateAgeMillis; // -1 for the interval
    public final int granularity;
    public final int throttleBehavior;
    public final String moduleId;
    public final boolean bypass;
    public final WorkSource workSource;
    public final RequestIdentity impersonation; // the client the request is made for, or null

    /**
     * expireAt (the 5th argument) has no field: every caller passes Long.MAX_VALUE or the value
     * read back from a parcel, and the request keeps its duration alone.
     */
    public LocationRequest(int priority, long intervalMillis, long minUpdateIntervalMillis, long maxUpdateDelayMillis, long expireAt, long durationMillis, int maxUpdates, float minUpdateDistanceMeters, boolean waitForAccurateLocation, long maxUpdateAgeMillis, int granularity, int throttleBehavior, String moduleId, boolean bypass, WorkSource workSource, Object impersonation) {
        this.priority = priority;
        this.intervalMillis = intervalMillis;
        this.minUpdateIntervalMillis = minUpdateIntervalMillis;
        this.maxUpdateDelayMillis = maxUpdateDelayMillis;
        this.durationMillis = durationMillis;
        this.maxUpdates = maxUpdates;
        this.minUpdateDistanceMeters = minUpdateDistanceMeters;
        this.waitForAccurateLocation = waitForAccurateLocation;
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
        this.granularity = granularity;
        this.throttleBehavior = throttleBehavior;
        this.moduleId = moduleId;
        this.bypass = bypass;
        this.workSource = workSource;
        this.impersonation = (RequestIdentity) impersonation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, priority);
        ParcelWriter.writeLong(parcel, 2, intervalMillis);
        ParcelWriter.writeLong(parcel, 3, minUpdateIntervalMillis);
        ParcelWriter.writeLong(parcel, 5, durationMillis);
        ParcelWriter.writeInt(parcel, 6, maxUpdates);
        ParcelWriter.writeFloat(parcel, 7, minUpdateDistanceMeters);
        ParcelWriter.writeLong(parcel, 8, maxUpdateDelayMillis);
        ParcelWriter.writeBoolean(parcel, 9, waitForAccurateLocation);
        ParcelWriter.writeLong(parcel, 11, maxUpdateAgeMillis);
        ParcelWriter.writeInt(parcel, 12, granularity);
        ParcelWriter.writeInt(parcel, 13, throttleBehavior);
        ParcelWriter.writeString(parcel, 14, moduleId);
        ParcelWriter.writeBoolean(parcel, 15, bypass);
        ParcelWriter.writeParcelable(parcel, 16, workSource, flags);
        ParcelWriter.writeParcelable(parcel, 17, impersonation, flags);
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
