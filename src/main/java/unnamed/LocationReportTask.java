package unnamed;

import android.location.Address;
import android.location.Geocoder;

import com.quarivik.arkactivation.AddAbsenActivity;

import java.util.List;
import java.util.Locale;

/**
 * Runs on its own thread for each accepted fix: reverse-geocodes it and shows "Alamat: " with the
 * first address line on the attendance screen, or with "lat,lon" when no address comes back or the
 * geocoder fails (the check-in reads the line back without the prefix).
 */
public final class LocationReportTask implements Runnable {
    public final AddAbsenActivity activity;
    public final double latitude;
    public final double longitude;

    public LocationReportTask(AddAbsenActivity activity, double latitude, double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void run() {
        String address = latitude + "," + longitude;
        try {
            List<Address> addresses = new Geocoder(activity, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                address = addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String line = "Alamat: " + address;
        activity.runOnUiThread(() -> activity.addressText.setText(line));
    }
}
