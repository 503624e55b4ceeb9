/*
 * Wraps a LocationRequest for parceling. The constructor copies every setting of a given request
 * and overrides some from its arguments. It rebuilds the WorkSource from a list of WorkItem
 * entries through reflective WorkSourceUtil methods. It can force the granularity, throttle,
 * bypass and accurate-wait settings, substitute tags below API 30 and validate a new maximum
 * update age. Interval fields are then normalised before a fresh LocationRequest is built. equals,
 * hashCode and toString delegate to the wrapped request, and writeToParcel stores it as field 1
 * inside one object header.
 */
package unnamed;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class ParcelableLocationRequest extends AbstractParcelable {
    /**
     * Reading back from a Parcel is handled by a TypedParcelCreator constructed with 7.
     */
    public static final Parcelable.Creator<ParcelableLocationRequest> CREATOR = new TypedParcelCreator(7);
    public final LocationRequest request;

    public ParcelableLocationRequest(LocationRequest locationRequest, ArrayList clients, boolean forceGranularity, boolean forceThrottleBehavior, String primaryTag, boolean forceBypass, boolean forceWaitForAccurateLocation, String fallbackTag, long maxUpdateAgeMillis) {
        int priority = locationRequest.priority;
        long interval = locationRequest.intervalMillis;
        long fastestInterval = locationRequest.minUpdateIntervalMillis;
        long maxWait = locationRequest.maxUpdateDelayMillis;
        long duration = locationRequest.durationMillis;
        int count = locationRequest.maxUpdates;
        float distance = locationRequest.minUpdateDistanceMeters;
        boolean waitForAccurateLocation = locationRequest.waitForAccurateLocation;
        long maxAge = locationRequest.maxUpdateAgeMillis;
        int granularity = locationRequest.granularity;
        int throttleBehavior = locationRequest.throttleBehavior;
        String tag = locationRequest.moduleId;
        boolean bypass = locationRequest.bypass;
        WorkSource workSource = locationRequest.workSource;
        RequestIdentity identity = locationRequest.impersonation;
        // A null list keeps the request's own WorkSource, and an empty list clears it. Otherwise a
        // new WorkSource gets one entry per WorkItem, added by uid and package name where
        // possible.
        if (clients != null) {
            if (clients.isEmpty()) {
                workSource = null;
            } else {
                workSource = new WorkSource();
                int size = clients.size();
                int index = 0;
                while (index < size) {
                    Object item = clients.get(index);
                    index++;
                    WorkItem workItem = (WorkItem) item;
                    int uid = workItem.uid;
                    String packageName = workItem.packageName;
                    // The name-aware method is tried first, and a null package name becomes an
                    // empty string for it. If only the uid method exists, just the uid is added,
                    // and with neither method the item is dropped. A failed invoke is logged with
                    // Log.wtf and the loop moves on to the next item.
                    Method method = WorkSourceUtil.addWithNameMethod;
                    if (method != null) {
                        if (packageName == null) {
                            packageName = "";
                        }
                        try {
                            method.invoke(workSource, uid, packageName);
                        } catch (Exception e) {
                            Log.wtf("WorkSourceUtil", "Unable to assign blame through WorkSource", e);
                        }
                    } else {
                        Method method2 = WorkSourceUtil.addMethod;
                        if (method2 != null) {
                            try {
                                method2.invoke(workSource, uid);
                            } catch (Exception e2) {
                                Log.wtf("WorkSourceUtil", "Unable to assign blame through WorkSource", e2);
                            }
                        }
                    }
                }
            }
        }
        boolean valid = true;
        // Each force flag that is true replaces the request's value with a fixed one; a false flag
        // leaves the copied value as it was.
        if (forceGranularity) {
            granularity = 1;
        }
        if (forceThrottleBehavior) {
            throttleBehavior = 2;
        }
        // Tags are substituted only below API 30, and a non-null primaryTag takes precedence. On
        // API 30 and above, a non-null primaryTag still keeps fallbackTag from being used, so the
        // request's tag stays.
        if (primaryTag != null) {
            if (Build.VERSION.SDK_INT < 30) {
                tag = primaryTag;
            }
        } else if (fallbackTag != null && Build.VERSION.SDK_INT < 30) {
            tag = fallbackTag;
        }
        if (forceBypass) {
            bypass = true;
        }
        if (forceWaitForAccurateLocation) {
            waitForAccurateLocation = true;
        }
        // Long.MAX_VALUE keeps the request's own age. Any other value must be -1 or non-negative
        // to pass the check, so -5 fails it while 0 and 30000 pass.
        if (maxUpdateAgeMillis != Long.MAX_VALUE) {
            Checks.checkArgument("maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE", maxUpdateAgeMillis != -1L && maxUpdateAgeMillis < 0L ? false : valid);
            maxAge = maxUpdateAgeMillis;
        }
        // -1 means "same as interval". Otherwise it is capped at the interval unless passive (105),
        // e.g. interval 10000 with fastest 20000 gives 10000.
        if (fastestInterval == -1L) {
            fastestInterval = interval;
        } else if (priority != Priority.PRIORITY_PASSIVE) {
            fastestInterval = Math.min(fastestInterval, interval);
        }
        // The maximum delay is raised to at least the interval, so maxWait 0 with interval 5000
        // becomes 5000.
        long max = Math.max(maxWait, interval);
        // An age of -1 resolves to the interval, so interval 10000 gives 10000.
        long ageValue = maxAge == -1L ? interval : maxAge;
        // Copying the WorkSource gives the new request its own instance, separate from the one
        // built or read above.
        WorkSource source = new WorkSource(workSource);
        this.request = new LocationRequest(priority, interval, fastestInterval, max, Long.MAX_VALUE, duration, count, distance, waitForAccurateLocation, ageValue, granularity, throttleBehavior, tag, bypass, source, identity);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelableLocationRequest)) {
            return false;
        }
        // Equality rests only on the wrapped request, matching hashCode, which also delegates to
        // it.
        return ObjectUtils.areEqual(this.request, ((ParcelableLocationRequest) obj).request);
    }

    @Override
    public final int hashCode() {
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        return this.request.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by beginObject must be passed to endObject, so the two calls bracket
        // the field write.
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.request, i);
        ParcelWriter.endObject(header, parcel);
    }
}
