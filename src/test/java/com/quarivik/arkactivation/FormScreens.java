package com.quarivik.arkactivation;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/** What the form screens' tests share: permissions, the camera's file roots and GPS fixes. */
final class FormScreens {
    private static long fixNanos = 10_000_000_000L;

    /** Grants camera and location; FileProvider caches the first test's app directory for the whole run, so it is dropped. */
    static void prepare() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The permission request is a screen's first start; the tests look at the ones after it. */
    static <T extends Activity> T opened(T act) {
        while (shadowOf(act).getNextStartedActivityForResult() != null) { }
        return act;
    }

    /** One accurate GPS fix, spaced past the screen's request interval. */
    static void fix(double lat, double lon, long intervalMillis) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        fixNanos += intervalMillis * 1_000_000L;
        location.setElapsedRealtimeNanos(fixNanos);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
