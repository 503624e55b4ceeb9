package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

/**
 * The location client the GPS screens build. Google Play services, the fused location host, is
 * absent, so each callback gets its own platform listener (a CallbackOwner) on the GPS provider,
 * at the request's interval and minimum distance. A second request for the same callback replaces
 * the first.
 */
public final class LocationClient extends LocationServiceClient {
    // The one location API, under the other names its callers use (API is inherited).
    public static final AnimatorOwner CLIENT_KEY = API;
    public static final AnimatorOwner CONFIG = API;

    public LocationClient(Context context, Activity activity, AnimatorOwner api, ClientOptions options, ClientSettings settings) {
        super(context);
    }

    public final void requestLocationUpdates(LocationRequest request, LocationCallbackAdapter callback, Looper looper) {
        removeLocationUpdates(callback);
        ListenerKey key = new ListenerKey(callback);
        CallbackOwner owner = new CallbackOwner(new CallbackState(new ValueHolder(key), this), callback);
        registerListener(key, owner, request.intervalMillis, request.minUpdateDistanceMeters, looper);
    }

    /** Does nothing for a callback that is not registered. */
    public final void removeLocationUpdates(LocationCallbackAdapter callback) {
        CallbackOwner owner = (CallbackOwner) listeners.get(callback);
        if (owner != null) {
            new LocationResultConsumer(1, owner).onEvent(callback);
        }
    }
}
