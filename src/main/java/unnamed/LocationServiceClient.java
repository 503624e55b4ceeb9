package unnamed;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.IdentityHashMap;

/**
 * The base of LocationClient: registers and unregisters the platform listeners that serve the
 * location callbacks, keyed by the callback. Google Play services, which would host the fused
 * location provider, is absent, so the listeners go to android.location.LocationManager's GPS
 * provider.
 */
public class LocationServiceClient {
    public static final AnimatorOwner API = new AnimatorOwner();
    public final LocationManager locationManager;
    public final IdentityHashMap<Object, LocationListener> listeners = new IdentityHashMap<>();

    public LocationServiceClient(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public final void registerListener(ListenerKey key, LocationListener listener, long intervalMillis, float minDistanceMeters, Looper looper) {
        listeners.put(key.listener, listener);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, intervalMillis, minDistanceMeters, listener, looper);
    }

    /** methodKey names the calling API method; nothing here depends on it. */
    public final void unregisterListener(ListenerKey key, int methodKey) {
        LocationListener listener = listeners.remove(key.listener);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }
}
