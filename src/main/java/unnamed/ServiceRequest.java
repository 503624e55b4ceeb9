/*
 * Bundles what a connection request to a Play-services service needs: ids and versions, the
 * calling package and a binder, scopes, extras, an account, two feature lists, and telemetry, mode
 * and attribution settings. Every field is final and set once by the constructor. This class
 * writes nothing itself: writeToParcel hands the whole object to TypedParcelCreator's static
 * writer, which decides tags and order.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

/** A request to connect to a Play-services service, written by TypedParcelCreator.writeToParcel. */
public final class ServiceRequest extends AbstractParcelable {
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new TypedParcelCreator(12);
    /**
     * Zero-length arrays hold nothing to change, so one instance of each can serve as a shared
     * default for scopes and features.
     */
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    public static final NamedValue[] DEFAULT_FEATURES = new NamedValue[0];

    public final int version;
    public final int serviceId;
    public final int clientVersion;
    public final String callingPackage;
    public final IBinder binder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final NamedValue[] defaultFeatures;
    public final NamedValue[] apiFeatures;
    public final boolean requestingTelemetry;
    public final int clientMode;
    public final boolean attributionEnabled;
    public final String attributionTag;

    /**
     * Each argument is stored as given; arrays, Bundle and Account are kept by reference, with no
     * copy and no null check here.
     */
    public ServiceRequest(int version, int serviceId, int clientVersion, String callingPackage, IBinder binder,
            Scope[] scopes, Bundle extras, Account account, NamedValue[] defaultFeatures, NamedValue[] apiFeatures,
            boolean requestingTelemetry, int clientMode, boolean attributionEnabled, String attributionTag) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.callingPackage = callingPackage;
        this.binder = binder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.defaultFeatures = defaultFeatures;
        this.apiFeatures = apiFeatures;
        this.requestingTelemetry = requestingTelemetry;
        this.clientMode = clientMode;
        this.attributionEnabled = attributionEnabled;
        this.attributionTag = attributionTag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // All serialization lives in TypedParcelCreator.writeToParcel, so a field added here must
        // also be added to that writer.
        TypedParcelCreator.writeToParcel(this, parcel, flags);
    }
}
