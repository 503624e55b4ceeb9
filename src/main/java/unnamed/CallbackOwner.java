package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.google.android.gms.location.LocationResult;

import java.util.Collections;

/**
 * The platform listener that serves one location callback: each fix goes to the callback as a
 * one-fix LocationResult through LocationResultConsumer kind 0. Fixes still queued after the
 * removal has cleared the state's flag are dropped.
 */
public final class CallbackOwner implements LocationListener {
    public final CallbackState state;
    public final LocationCallbackHandler callback;

    public CallbackOwner(CallbackState state, LocationCallbackHandler callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void onLocationChanged(Location location) {
        synchronized (state) {
            if (!state.registered) {
                return;
            }
        }
        new LocationResultConsumer(0, new LocationResult(Collections.singletonList(location))).onEvent(callback);
    }

    // Abstract before API 30 (minSdk is 23), so they are written out; provider changes need nothing.
    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }
}
