/*
 * Holds Object fields that are shared by three roles, and the constructor used picks the role. The
 * five-provider constructor makes a factory whose get() builds a Scheduler. The CoverageActivity
 * constructor makes a map controller with a HashMap cache, a list and a main-thread Handler. The
 * Host constructor holds a StateStore and an AnimatorOwner. applyStyle places and colours a store
 * marker, and refresh uses the zoom level to decide whether to clear pins or load the visible area
 * on a new thread. Each method casts the fields to the types its own constructor stored, so it
 * works only on an instance built by that constructor.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import com.quarivik.arkactivation.CoverageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

public final class CoverageMapController implements ValueFactory {
    public final Object activity;
    public Object handler;
    public final Object items;
    public final Object cache;
    public Object provider;

    public CoverageMapController(ValueProvider executorProvider, ValueProvider registryProvider, ChainedProvider chainedProvider, ValueProvider storeProvider, ValueProvider secondStoreProvider) {
        // The providers go into fields named for other roles. get() reads them back as cache,
        // items, handler, provider and activity, which map to executor, registry, chained provider
        // and the two stores.
        this.cache = executorProvider;
        this.items = registryProvider;
        this.handler = chainedProvider;
        this.provider = storeProvider;
        this.activity = secondStoreProvider;
    }

    public CoverageMapController(CoverageActivity coverageActivity) {
        // Map-controller role: the cache and items start empty, the handler posts to the main
        // looper, and provider stays null.
        this.activity = coverageActivity;
        this.cache = new HashMap();
        this.items = new ArrayList();
        this.handler = new Handler(Looper.getMainLooper());
    }

    public CoverageMapController(Host host) {
        this.items = new ArrayList();
        this.cache = new StateStore();
        // In this role activity holds an AnimatorOwner rather than an activity, so applyStyle,
        // clearCache and refresh cannot be used on this instance.
        this.activity = new AnimatorOwner(new ViewDragCallback(9, this));
        this.provider = host;
    }

    /**
     * Icon precedence is installStatus first, then matchStatus, then the pink and white flags,
     * then colorByCode, and red otherwise. For example, installStatus "HILANG" together with
     * matchStatus "SESUAI" gives red, because install status is checked first.
     */
    public static void applyStyle(CoverageMapController coverageMapController, Marker markerOverlay, StoreInfo storeInfo) {
        BitmapDrawable drawable;
        CoverageActivity coverageActivity = (CoverageActivity) coverageMapController.activity;
        GeoPoint position = storeInfo.location;
        String matchStatus = storeInfo.matchStatus;
        // A copy of the point; an open info window is reopened there.
        markerOverlay.setPosition(position);
        markerOverlay.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        // Attaching the StoreInfo lets click handling get the store back from the marker.
        markerOverlay.setRelatedObject(storeInfo);
        String installStatus = storeInfo.installStatus;
        // installStatus and matchStatus are dereferenced by equals, so both must be non-null when
        // this runs.
        if (installStatus.equals("MASIH TERPASANG") || installStatus.equals("PINDAH TEMPAT")) {
            drawable = coverageActivity.greenMarkerIcon;
        } else if (installStatus.equals("HILANG") || installStatus.equals("DICOPOT OUTLET")) {
            drawable = coverageActivity.redMarkerIcon;
        } else if (matchStatus.equals("SESUAI")) {
            drawable = coverageActivity.orangeMarkerIcon;
        } else if (matchStatus.equals("TIDAK SESUAI")) {
            drawable = coverageActivity.blackMarkerIcon;
        } else if (storeInfo.usePinkMarker) {
            drawable = coverageActivity.pinkMarkerIcon;
        } else if (storeInfo.useWhiteMarker) {
            drawable = coverageActivity.whiteMarkerIcon;
        } else if (storeInfo.colorByCode) {
            String code = storeInfo.code;
            // i stays 0 when no listed code matches.
            int i = 0;
            if (code != null && !code.isEmpty()) {
                // Upper-casing and trimming let " a05067" match the case "A05067".
                String upperCase = code.toUpperCase().trim();
                // Codes that get their own marker colour; any other code falls back to the grey icon
                switch (upperCase) {
                    case "A05067":
                    case "A05147":
                    case "A05173":
                    case "A05191":
                    case "A05910":
                        i = Color.parseColor("#304FFE");
                        break;
                    case "A05099":
                    case "A05171":
                    case "A05174":
                        i = Color.parseColor("#AA00FF");
                        break;
                    case "A05100":
                    case "A05175":
                        i = Color.parseColor("#800000");
                        break;
                    case "A05148":
                    case "A05189":
                        i = Color.parseColor("#FFAB00");
                        break;
                    case "A05188":
                    case "A05298":
                        i = Color.parseColor("#00838F");
                        break;
                    default:
                        break;
                }
            }
            // Every listed colour is opaque and so is never 0, which keeps 0 free to mean no
            // match.
            if (i != 0) {
                drawable = coverageActivity.createMarkerIcon(i);
            } else {
                drawable = coverageActivity.greyMarkerIcon;
            }
        } else {
            drawable = coverageActivity.redMarkerIcon;
        }
        BitmapDrawable drawable2 = drawable;
        if (drawable2 != null) {
            markerOverlay.setIcon(drawable2);
        } else {
            markerOverlay.setIcon(null);
        }
        // A new listener is created on each call and carries this controller.
        markerOverlay.setOnMarkerClickListener(new MarkerClickListener(2, coverageMapController));
    }

    @Override
    public Object get() {
        // Each call builds a new Scheduler from whatever each provider returns at that moment.
        Scheduler scheduler = new Scheduler((Executor) ((ValueProvider) this.cache).get(), (Registry) ((ValueProvider) this.items).get(), (ChainedProvider) ((ChainedProvider) this.handler).get(), (Store) ((ValueProvider) this.provider).get(), (Store) ((ValueProvider) this.activity).get());
        return scheduler;
    }

    /**
     * Empties the cache, removes every pin and forces the map, if there is one, to redraw.
     */
    public void clearCache() {
        ((HashMap) this.cache).clear();
        CoverageActivity coverageActivity = (CoverageActivity) this.activity;
        coverageActivity.pinOverlay.items.clear();
        if (coverageActivity.mapView != null) coverageActivity.mapView.invalidate();
    }

    /**
     * Pins load only when a map exists, showAllRegions is off and the zoom is at least 13; every
     * other case clears. For example, zoom 12.5 clears, while 13.0 goes on to read the visible
     * bounds.
     */
    public void refresh() {
        CoverageActivity coverageActivity = (CoverageActivity) this.activity;
        if (coverageActivity.mapView == null || coverageActivity.showAllRegions) {
            clearCache();
        } else if (coverageActivity.mapView.getZoomLevelDouble() < 13.0d) {
            clearCache();
        } else {
            BoundingBox bounds = coverageActivity.mapView.getProjection().getBoundingBox();
            // Null bounds leave the existing pins in place and start no load.
            if (bounds == null) {
                return;
            }
            // Each refresh starts a new thread that works on these bounds off the UI thread.
            new Thread(new BackgroundTask(this, bounds, 3)).start();
        }
    }
}
