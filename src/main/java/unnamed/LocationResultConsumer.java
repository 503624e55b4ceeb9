/*
 * Reacts to location events according to a kind chosen at construction. Kind 0 treats target as a
 * LocationResult and routes it, by the LocationCallbackHandler's own kind, to one of four
 * activities: AddAbsenActivity, AddMaintenanceActivity, CoverageActivity or EditOutletActivity.
 * Each updates that screen's GPS display. Any other kind treats target as a CallbackOwner and
 * unregisters its stored listener. Three of the screens share one pattern for mock-provider fixes
 * from non-OWNER users: a red or blinking warning, a blocked submit or save where the screen has
 * one, and a looping alert sound. A later genuine fix undoes them, and the media players are
 * created lazily and kept on the activities.
 */
package unnamed;

import android.graphics.Color;
import android.location.Location;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.quarivik.arkactivation.AddAbsenActivity;
import com.quarivik.arkactivation.AddMaintenanceActivity;
import com.quarivik.arkactivation.CoverageActivity;
import com.quarivik.arkactivation.EditOutletActivity;
import com.quarivik.arkactivation.R;
import com.google.android.gms.location.LocationResult;

import java.util.Locale;

/**
 * One instance per use: kind picks the branch in onEvent and target carries the data that branch
 * casts it to.
 */
public final class LocationResultConsumer implements ListenerNotifier {
    public final int kind;
    /**
     * Left null by the one-argument constructor; every branch of onEvent dereferences it, so it
     * must be assigned before an event is delivered.
     */
    public Object target;

    public LocationResultConsumer(int kind) {
        this.kind = kind;
    }

    public LocationResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * obj must be a LocationCallbackHandler on every path. In the kind 0 path its kind selects the
     * screen (0, 1, 2, or any other value for the outlet editor), and its owner must be that
     * screen's activity or the cast fails.
     */
    @Override
    public void onEvent(Object obj) {
        switch (this.kind) {
            case 0:
                LocationCallbackHandler callbackHandler = (LocationCallbackHandler) obj;
                LocationResult locationResult = (LocationResult) target;
                switch (callbackHandler.kind) {
                    case 0:
                        AddAbsenActivity addAbsenActivity = (AddAbsenActivity) callbackHandler.owner;
                        addAbsenActivity.lastLocation = locationResult.getLastLocation();
                        // lastLocation is overwritten even when a() returns null, so later
                        // readers can see null. Only the screen update is skipped.
                        if (addAbsenActivity.lastLocation == null) return;
                        // Mock detection here uses an exact, case-sensitive match on OWNER, while
                        // CoverageActivity and EditOutletActivity compare with equalsIgnoreCase.
                        boolean isFromMockProvider = addAbsenActivity.lastLocation.isFromMockProvider();
                        boolean isOwner = addAbsenActivity.role.equals("OWNER");
                        // Only a non-OWNER mock fix takes this branch, which disables submission
                        // and keeps it disabled until a genuine fix arrives.
                        if (isFromMockProvider && !isOwner) {
                            addAbsenActivity.latLongText.setText("!!! DETEKSI FAKE GPS !!!");
                            addAbsenActivity.latLongText.setTextColor(Color.RED);
                            addAbsenActivity.submitButton.setEnabled(false);
                            // Checking for an existing animation keeps repeated mock fixes from
                            // restarting the blink and resetting its phase.
                            if (addAbsenActivity.latLongText.getAnimation() == null) {
                                // Fades from 0 to 1 over 500 ms, then reverses (mode 2) endlessly
                                // (count -1), so the text pulses once every second.
                                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                                alphaAnimation.setDuration(500L);
                                alphaAnimation.setRepeatMode(2);
                                alphaAnimation.setRepeatCount(-1);
                                addAbsenActivity.latLongText.startAnimation(alphaAnimation);
                            }
                            // The player is created once and reused; MediaPlayer.create can return
                            // null, hence the second null check before setting looping.
                            if (addAbsenActivity.mediaPlayer == null) {
                                addAbsenActivity.mediaPlayer = MediaPlayer.create(addAbsenActivity, R.raw.stall_alert);
                                if (addAbsenActivity.mediaPlayer != null) {
                                    addAbsenActivity.mediaPlayer.setLooping(true);
                                }
                            }
                            MediaPlayer mediaPlayer = addAbsenActivity.mediaPlayer;
                            // Starting only when not already playing keeps each new mock fix from
                            // restarting the sound.
                            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                                addAbsenActivity.mediaPlayer.start();
                                return;
                            }
                            return;
                        }
                        // An OWNER's mock fix also lands here and is labelled (OWNER) in blue.
                        // Locale.US fixes the decimal point, so latitude 1.234567 and longitude
                        // 103.8 print as GPS: 1.23457, 103.80000.
                        addAbsenActivity.latLongText.setText(((isOwner && isFromMockProvider) ? "(OWNER) " : "GPS: ").concat(String.format(Locale.US, "%.5f, %.5f", Double.valueOf(addAbsenActivity.lastLocation.getLatitude()), Double.valueOf(addAbsenActivity.lastLocation.getLongitude()))));
                        addAbsenActivity.latLongText.setTextColor((isOwner && isFromMockProvider) ? Color.BLUE : Color.BLACK);
                        // Clears any blink left from an earlier mock fix. The alert is paused
                        // rather than released, so the same player can resume if mocking returns.
                        addAbsenActivity.latLongText.clearAnimation();
                        addAbsenActivity.submitButton.setEnabled(true);
                        MediaPlayer mediaPlayer2 = addAbsenActivity.mediaPlayer;
                        if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
                            addAbsenActivity.mediaPlayer.pause();
                        }
                        // The coordinates are copied into locals and passed to LocationReportTask,
                        // which runs on its own new thread instead of the thread delivering the
                        // callback.
                        final double latitude = addAbsenActivity.lastLocation.getLatitude();
                        final double longitude = addAbsenActivity.lastLocation.getLongitude();
                        new Thread(new LocationReportTask(addAbsenActivity, latitude, longitude)).start();
                        return;
                    case 1:
                        AddMaintenanceActivity addMaintenanceActivity = (AddMaintenanceActivity) callbackHandler.owner;
                        addMaintenanceActivity.currentLocation = locationResult.getLastLocation();
                        // currentLocation is overwritten even with null, but the status refresh
                        // runs only for a real fix.
                        if (addMaintenanceActivity.currentLocation != null) {
                            addMaintenanceActivity.updateGpsStatus();
                            return;
                        }
                        return;
                    case 2:
                        // This screen keeps no copy of the fix; it only switches the fake-GPS
                        // alert on or off.
                        CoverageActivity coverageActivity = (CoverageActivity) callbackHandler.owner;
                        Location location = locationResult.getLastLocation();
                        if (location != null) {
                            boolean fromMock = location.isFromMockProvider();
                            boolean isCoverageOwner = "OWNER".equalsIgnoreCase(coverageActivity.role);
                            // Both checks must hold: a mock fix from an OWNER skips the alert and
                            // goes to the teardown below.
                            if (fromMock && !isCoverageOwner) {
                                View overlay = coverageActivity.layoutFakeGPSOverlay;
                                // A visible overlay acts as the "alert on" flag, so nothing is
                                // redone while it shows. Without an overlay, no flash or sound is
                                // raised at all.
                                if (overlay == null || overlay.getVisibility() == View.VISIBLE) {
                                    return;
                                }
                                // Showing the overlay first also marks the alert as on, so the
                                // visibility check above stops later fixes from redoing this work.
                                coverageActivity.layoutFakeGPSOverlay.setVisibility(View.VISIBLE);
                                View flashView = coverageActivity.viewRedFlash;
                                // The flash and warning views are optional; a null view only skips
                                // its animation, and the overlay still shows.
                                if (flashView != null) {
                                    flashView.startAnimation(AnimationUtils.loadAnimation(coverageActivity, R.anim.fake_gps_flash));
                                }
                                View warningView = coverageActivity.tvWarningFake;
                                if (warningView != null) {
                                    warningView.startAnimation(AnimationUtils.loadAnimation(coverageActivity, R.anim.fake_gps_text_blink));
                                }
                                // Any exception while creating or starting the player is
                                // swallowed, so the visual alert stays up without sound.
                                try {
                                    if (coverageActivity.mediaPlayer == null) {
                                        coverageActivity.mediaPlayer = MediaPlayer.create(coverageActivity, R.raw.stall_alert);
                                        if (coverageActivity.mediaPlayer != null) {
                                            coverageActivity.mediaPlayer.setLooping(true);
                                        }
                                    }
                                    if (coverageActivity.mediaPlayer == null || coverageActivity.mediaPlayer.isPlaying()) {
                                        return;
                                    }
                                    coverageActivity.mediaPlayer.start();
                                    return;
                                } catch (Exception e) {
                                    return;
                                }
                            }
                            // A genuine fix, or any fix for an OWNER, reaches here and takes down
                            // the alert.
                            View shownOverlay = coverageActivity.layoutFakeGPSOverlay;
                            // Teardown happens only if the overlay is visible.
                            if (shownOverlay == null || shownOverlay.getVisibility() != View.VISIBLE) {
                                return;
                            }
                            coverageActivity.layoutFakeGPSOverlay.setVisibility(View.GONE);
                            View shownFlashView = coverageActivity.viewRedFlash;
                            if (shownFlashView != null) {
                                shownFlashView.clearAnimation();
                            }
                            View shownWarningView = coverageActivity.tvWarningFake;
                            if (shownWarningView != null) {
                                shownWarningView.clearAnimation();
                            }
                            if (coverageActivity.mediaPlayer == null || !coverageActivity.mediaPlayer.isPlaying()) {
                                return;
                            }
                            // Paused rather than released, so the same looping player is reused if
                            // the alert comes back.
                            coverageActivity.mediaPlayer.pause();
                            return;
                        }
                        return;
                    default:
                        // Any handler kind other than 0, 1 or 2 is treated as EditOutletActivity.
                        EditOutletActivity editOutletActivity = (EditOutletActivity) callbackHandler.owner;
                        editOutletActivity.lastLocation = locationResult.getLastLocation();
                        if (editOutletActivity.lastLocation != null) {
                            // primaryColor is the neutral colour for status, distance and the save
                            // button on the accepted paths.
                            int primaryColor = editOutletActivity.primaryColor;
                            boolean isEditOwner = "OWNER".equalsIgnoreCase(editOutletActivity.role);
                            boolean fromMockProvider = editOutletActivity.lastLocation.isFromMockProvider();
                            float accuracy = editOutletActivity.lastLocation.getAccuracy();
                            // An OWNER bypasses both the mock check and the distance limit, so on
                            // this path save is always enabled.
                            if (isEditOwner) {
                                editOutletActivity.gpsStatusText.setText("Status: Mode Owner (Bypass GPS Aktif)");
                                editOutletActivity.gpsStatusText.setTextColor(Color.BLUE);
                                editOutletActivity.gpsStatusText.clearAnimation();
                                if (editOutletActivity.mediaPlayer != null && editOutletActivity.mediaPlayer.isPlaying()) {
                                    editOutletActivity.mediaPlayer.pause();
                                }
                                // A zero stored latitude is read as no outlet point; this path
                                // checks latitude alone, while the non-owner path below also
                                // checks longitude.
                                if (editOutletActivity.latitude != 0.0d) {
                                    Location outletLocation = new Location("");
                                    outletLocation.setLatitude(editOutletActivity.latitude);
                                    outletLocation.setLongitude(editOutletActivity.longitude);
                                    // distanceTo returns metres as a float; Math.round shows 37.6
                                    // as 38 M.
                                    editOutletActivity.distanceMeters = editOutletActivity.lastLocation.distanceTo(outletLocation);
                                    TextView textView = editOutletActivity.distanceText;
                                    Locale locale = Locale.US;
                                    textView.setText("JARAK (OWNER): " + Math.round(editOutletActivity.distanceMeters) + " M");
                                } else {
                                    editOutletActivity.distanceText.setText("JARAK (OWNER): LOKASI ASLI TIDAK ADA");
                                }
                                editOutletActivity.distanceText.setTextColor(primaryColor);
                                editOutletActivity.saveButton.setEnabled(true);
                                editOutletActivity.saveButton.setAlpha(1.0f);
                                editOutletActivity.saveButton.setBackgroundColor(primaryColor);
                                return;
                            }
                            // A non-OWNER mock fix disables save, dims it to half alpha, blinks
                            // the status red and starts the looping alert.
                            if (fromMockProvider) {
                                editOutletActivity.gpsStatusText.setText("!!! MATIKAN FAKE GPS !!!");
                                editOutletActivity.gpsStatusText.setTextColor(Color.RED);
                                if (editOutletActivity.gpsStatusText.getAnimation() == null) {
                                    AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.0f, 1.0f);
                                    alphaAnimation2.setDuration(500L);
                                    alphaAnimation2.setRepeatMode(2);
                                    alphaAnimation2.setRepeatCount(-1);
                                    editOutletActivity.gpsStatusText.startAnimation(alphaAnimation2);
                                }
                                if (editOutletActivity.mediaPlayer == null) {
                                    editOutletActivity.mediaPlayer = MediaPlayer.create(editOutletActivity, R.raw.stall_alert);
                                    if (editOutletActivity.mediaPlayer != null) {
                                        editOutletActivity.mediaPlayer.setLooping(true);
                                    }
                                }
                                if (editOutletActivity.mediaPlayer != null && !editOutletActivity.mediaPlayer.isPlaying()) {
                                    editOutletActivity.mediaPlayer.start();
                                }
                                editOutletActivity.saveButton.setEnabled(false);
                                editOutletActivity.saveButton.setAlpha(0.5f);
                                return;
                            }
                            // Accuracy is rounded for display, so 12.4 shows AKURAT (12m); up to
                            // 20.0 m the text is green, and above that it takes primaryColor.
                            editOutletActivity.gpsStatusText.setText("STATUS GPS: AKURAT (" + Math.round(accuracy) + "m)");
                            editOutletActivity.gpsStatusText.setTextColor(accuracy <= 20.0f ? Color.GREEN : primaryColor);
                            editOutletActivity.gpsStatusText.clearAnimation();
                            if (editOutletActivity.mediaPlayer != null && editOutletActivity.mediaPlayer.isPlaying()) {
                                editOutletActivity.mediaPlayer.pause();
                            }
                            // With no outlet point, saving depends only on accuracy: 24.9 m
                            // enables it, while 25.5 m disables it and dims it to 0.5 alpha.
                            if (editOutletActivity.latitude == 0.0d || editOutletActivity.longitude == 0.0d) {
                                editOutletActivity.distanceText.setText("JARAK: TITIK ASLI TIDAK ADA");
                                editOutletActivity.saveButton.setEnabled(accuracy <= 25.0f);
                                editOutletActivity.saveButton.setAlpha(accuracy <= 25.0f ? 1.0f : 0.5f);
                                return;
                            }
                            Location outletLocation2 = new Location("");
                            outletLocation2.setLatitude(editOutletActivity.latitude);
                            outletLocation2.setLongitude(editOutletActivity.longitude);
                            editOutletActivity.distanceMeters = editOutletActivity.lastLocation.distanceTo(outletLocation2);
                            TextView textView2 = editOutletActivity.distanceText;
                            Locale locale2 = Locale.US;
                            textView2.setText("JARAK: " + Math.round(editOutletActivity.distanceMeters) + " M");
                            // With an outlet point, only distance decides saving: exactly 50.0 m
                            // still allows it, while 50.4 m turns the text red and disables save.
                            if (editOutletActivity.distanceMeters > 50.0f) {
                                editOutletActivity.distanceText.setTextColor(Color.RED);
                                editOutletActivity.saveButton.setEnabled(false);
                                editOutletActivity.saveButton.setAlpha(0.5f);
                                return;
                            }
                            editOutletActivity.distanceText.setTextColor(primaryColor);
                            editOutletActivity.saveButton.setEnabled(true);
                            editOutletActivity.saveButton.setAlpha(1.0f);
                            return;
                        }
                        return;
                }
            // Any kind other than 0: the registered flag is cleared and the stored listener key is
            // read under the state's lock. The client unregister call is made after the lock is
            // released.
            default:
                LocationCallbackHandler handler = (LocationCallbackHandler) obj;
                CallbackState state = ((CallbackOwner) target).state;
                ListenerKey listenerKey;
                synchronized (state) {
                    state.registered = false;
                    listenerKey = (ListenerKey) ((ValueHolder) state.holder).value;
                }
                // With no stored key the unregister call is skipped.
                if (listenerKey != null) {
                    ((LocationServiceClient) state.client).unregisterListener(listenerKey, 2441);
                    return;
                }
                return;
        }
    }
}
