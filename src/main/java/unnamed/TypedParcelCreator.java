package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.List;

/**
 * One creator shared by several parcelable types; {@link #type} selects which one is built.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    public final int type;

    public TypedParcelCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new BinderRequest[i];
            case 1:
                return new Scope[i];
            case 2:
                return new IntervalParams[i];
            case 3:
                return new ServerConfig[i];
            case 4:
                return new Status[i];
            case 5:
                return new ResolutionInfo[i];
            case 6:
                return new NamedValue[i];
            case 7:
                return new ParcelableLocationRequest[i];
            case 8:
                return new ClientInfo[i];
            case 9:
                return new StatusResponse[i];
            case 10:
                return new ResultData[i];
            case 11:
                return new ParamSet[i];
            case 12:
                return new ServiceRequest[i];
            case 13:
                return new LocationAvailability[i];
            case 14:
                return new LocationRequest[i];
            default:
                return new LocationResult[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                int dataEnd = ParcelReader.readHeader(parcel);
                int version = 0;
                boolean primaryFlag = false;
                boolean secondaryFlag = false;
                IBinder binder = null;
                ResolutionInfo resolutionInfo = null;
                while (parcel.dataPosition() < dataEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            binder = ParcelReader.readBinder(header, parcel);
                            break;
                        case 3:
                            resolutionInfo = (ResolutionInfo) ParcelReader.readParcelable(parcel, header, ResolutionInfo.CREATOR);
                            break;
                        case 4:
                            primaryFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            secondaryFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(dataEnd, parcel);
                return new BinderRequest(version, binder, resolutionInfo, primaryFlag, secondaryFlag);
            }
            case 1: {
                int dataEnd = ParcelReader.readHeader(parcel);
                int version = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < dataEnd) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        version = ParcelReader.readInt(header, parcel);
                    } else if (c != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        scopeUri = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(dataEnd, parcel);
                return new Scope(version, scopeUri);
            }
            case 2: {
                int dataEnd = ParcelReader.readHeader(parcel);
                long start = -1L;
                long end = -1L;
                int reason = 1;
                int kind = 1;
                while (parcel.dataPosition() < dataEnd) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        reason = ParcelReader.readInt(header, parcel);
                    } else if (c != 2) {
                        if (c == 3) {
                            start = ParcelReader.readLong(header, parcel);
                        } else if (c != 4) {
                            ParcelReader.skipField(header, parcel);
                        } else {
                            end = ParcelReader.readLong(header, parcel);
                        }
                    } else {
                        kind = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(dataEnd, parcel);
                return new IntervalParams(reason, kind, start, end);
            }
            case 3: {
                int dataEnd = ParcelReader.readHeader(parcel);
                int version = 0;
                boolean signInRequired = false;
                boolean gmsCoreRequired = false;
                int batchSize = 0;
                int batchInterval = 0;
                while (parcel.dataPosition() < dataEnd) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        version = ParcelReader.readInt(header, parcel);
                    } else if (c == 2) {
                        signInRequired = ParcelReader.readBoolean(header, parcel);
                    } else if (c == 3) {
                        gmsCoreRequired = ParcelReader.readBoolean(header, parcel);
                    } else if (c == 4) {
                        batchSize = ParcelReader.readInt(header, parcel);
                    } else if (c != 5) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        batchInterval = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(dataEnd, parcel);
                return new ServerConfig(version, signInRequired, gmsCoreRequired, batchSize, batchInterval);
            }
            case 4: {
                int dataEnd = ParcelReader.readHeader(parcel);
                int versionCode = 0;
                int statusCode = 0;
                String message = null;
                PendingIntent pendingIntent = null;
                ResolutionInfo resolutionInfo = null;
                while (parcel.dataPosition() < dataEnd) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        statusCode = ParcelReader.readInt(header, parcel);
                    } else if (c == 2) {
                        message = ParcelReader.readString(header, parcel);
                    } else if (c == 3) {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (c == 4) {
                        resolutionInfo = (ResolutionInfo) ParcelReader.readParcelable(parcel, header, ResolutionInfo.CREATOR);
                    } else if (c != 1000) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        versionCode = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(dataEnd, parcel);
                return new Status(versionCode, statusCode, message, pendingIntent, resolutionInfo);
            }
            case 5: {
                int dataEnd = ParcelReader.readHeader(parcel);
                int version = 0;
                int statusCode = 0;
                PendingIntent pendingIntent = null;
                String message = null;
                while (parcel.dataPosition() < dataEnd) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        version = ParcelReader.readInt(header, parcel);
                    } else if (c == 2) {
                        statusCode = ParcelReader.readInt(header, parcel);
                    } else if (c == 3) {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (c != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        message = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(dataEnd, parcel);
                return new ResolutionInfo(version, statusCode, pendingIntent, message);
            }
            case 6: {
                int dataEnd = ParcelReader.readHeader(parcel);
                String name = null;
                int version = 0;
                long longValue = -1L;
                while (parcel.dataPosition() < dataEnd) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        name = ParcelReader.readString(header, parcel);
                    } else if (c == 2) {
                        version = ParcelReader.readInt(header, parcel);
                    } else if (c != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        longValue = ParcelReader.readLong(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(dataEnd, parcel);
                return new NamedValue(version, name, longValue);
            }
            case 7: {
                int dataEnd = ParcelReader.readHeader(parcel);
                boolean hideFromAppOps = false;
                boolean forceCoarseLocation = false;
                boolean exemptFromBackground = false;
                boolean bypass = false;
                LocationRequest locationRequest = null;
                ArrayList workItems = null;
                String tag = null;
                String moduleId = null;
                long maxAge = Long.MAX_VALUE;
                while (parcel.dataPosition() < dataEnd) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        locationRequest = (LocationRequest) ParcelReader.readParcelable(parcel, header, LocationRequest.CREATOR);
                    } else if (c != 5) {
                        switch (c) {
                            case '\b':
                                hideFromAppOps = ParcelReader.readBoolean(header, parcel);
                                break;
                            case '\t':
                                forceCoarseLocation = ParcelReader.readBoolean(header, parcel);
                                break;
                            case '\n':
                                tag = ParcelReader.readString(header, parcel);
                                break;
                            case 11:
                                exemptFromBackground = ParcelReader.readBoolean(header, parcel);
                                break;
                            case '\f':
                                bypass = ParcelReader.readBoolean(header, parcel);
                                break;
                            case '\r':
                                moduleId = ParcelReader.readString(header, parcel);
                                break;
                            case 14:
                                maxAge = ParcelReader.readLong(header, parcel);
                                break;
                            default:
                                ParcelReader.skipField(header, parcel);
                                break;
                        }
                    } else {
                        workItems = ParcelReader.readTypedList(parcel, header, WorkItem.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(dataEnd, parcel);
                return new ParcelableLocationRequest(locationRequest, workItems, hideFromAppOps, forceCoarseLocation, tag, exemptFromBackground, bypass, moduleId, maxAge);
            }
            case 8: {
                int dataEnd = ParcelReader.readHeader(parcel);
                FieldTypeInfo fieldTypeInfo = DefaultValues.fieldTypeInfo;
                List features = EmptyLists.EMPTY;
                int uid = 0;
                int pid = 0;
                int sdkVersion = 0;
                String packageName = null;
                String attributionTag = null;
                String listenerId = null;
                ClientInfo impersonator = null;
                while (parcel.dataPosition() < dataEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            uid = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            pid = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            packageName = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            attributionTag = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            sdkVersion = ParcelReader.readInt(header, parcel);
                            break;
                        case 6:
                            listenerId = ParcelReader.readString(header, parcel);
                            break;
                        case 7:
                            impersonator = (ClientInfo) ParcelReader.readParcelable(parcel, header, ClientInfo.CREATOR);
                            break;
                        case 8:
                            features = ParcelReader.readTypedList(parcel, header, NamedValue.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(dataEnd, parcel);
                return new ClientInfo(uid, pid, packageName, attributionTag, listenerId, sdkVersion, features, impersonator);
            }
            case 9: {
                int dataEnd = ParcelReader.readHeader(parcel);
                Status status = null;
                while (parcel.dataPosition() < dataEnd) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        status = (Status) ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(dataEnd, parcel);
                return new StatusResponse(status);
            }
            case 10: {
                int dataEnd = ParcelReader.readHeader(parcel);
                Bundle extras = null;
                NamedValue[] features = null;
                ParamSet paramSet = null;
                int code = 0;
                while (parcel.dataPosition() < dataEnd) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        // Bundle field: a size of 0 means the bundle was written as null
                        int size = ParcelReader.readSize(header, parcel);
                        int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            extras = null;
                        } else {
                            extras = parcel.readBundle();
                            parcel.setDataPosition(dataPosition + size);
                        }
                    } else if (c == 2) {
                        features = (NamedValue[]) ParcelReader.readTypedArray(parcel, header, NamedValue.CREATOR);
                    } else if (c == 3) {
                        code = ParcelReader.readInt(header, parcel);
                    } else if (c != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        paramSet = (ParamSet) ParcelReader.readParcelable(parcel, header, ParamSet.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(dataEnd, parcel);
                ResultData resultData = new ResultData();
                resultData.extras = extras;
                resultData.features = features;
                resultData.code = code;
                resultData.paramSet = paramSet;
                return resultData;
            }
            case 11: {
                int dataEnd = ParcelReader.readHeader(parcel);
                boolean requiresSignIn = false;
                boolean requiresGmsCore = false;
                int maxMethodInvocations = 0;
                ServerConfig serverConfig = null;
                int[] methodIds = null;
                int[] excludedMethodIds = null;
                while (parcel.dataPosition() < dataEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            serverConfig = (ServerConfig) ParcelReader.readParcelable(parcel, header, ServerConfig.CREATOR);
                            break;
                        case 2:
                            requiresSignIn = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            requiresGmsCore = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 4: {
                            int size = ParcelReader.readSize(header, parcel);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                methodIds = null;
                            } else {
                                methodIds = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + size);
                            }
                            break;
                        }
                        case 5:
                            maxMethodInvocations = ParcelReader.readInt(header, parcel);
                            break;
                        case 6: {
                            int size = ParcelReader.readSize(header, parcel);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                excludedMethodIds = null;
                            } else {
                                excludedMethodIds = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + size);
                            }
                            break;
                        }
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(dataEnd, parcel);
                return new ParamSet(serverConfig, requiresSignIn, requiresGmsCore, methodIds, maxMethodInvocations, excludedMethodIds);
            }
            case 12: {
                int dataEnd = ParcelReader.readHeader(parcel);
                Bundle extras = new Bundle();
                Scope[] scopes = ServiceRequest.DEFAULT_SCOPES;
                NamedValue[] defaultFeatures = ServiceRequest.DEFAULT_FEATURES;
                NamedValue[] apiFeatures = defaultFeatures;
                int version = 0;
                int serviceId = 0;
                int clientVersion = 0;
                boolean requestingTelemetry = false;
                int clientMode = 0;
                boolean attributionEnabled = false;
                String callingPackage = null;
                IBinder binder = null;
                Account account = null;
                String attributionTag = null;
                while (parcel.dataPosition() < dataEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            serviceId = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            clientVersion = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            callingPackage = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            binder = ParcelReader.readBinder(header, parcel);
                            break;
                        case 6:
                            scopes = (Scope[]) ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7: {
                            int size = ParcelReader.readSize(header, parcel);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                extras = null;
                            } else {
                                extras = parcel.readBundle();
                                parcel.setDataPosition(dataPosition + size);
                            }
                            break;
                        }
                        case 8:
                            account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 10:
                            defaultFeatures = (NamedValue[]) ParcelReader.readTypedArray(parcel, header, NamedValue.CREATOR);
                            break;
                        case 11:
                            apiFeatures = (NamedValue[]) ParcelReader.readTypedArray(parcel, header, NamedValue.CREATOR);
                            break;
                        case '\f':
                            requestingTelemetry = ParcelReader.readBoolean(header, parcel);
                            break;
                        case '\r':
                            clientMode = ParcelReader.readInt(header, parcel);
                            break;
                        case 14:
                            attributionEnabled = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 15:
                            attributionTag = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(dataEnd, parcel);
                return new ServiceRequest(version, serviceId, clientVersion, callingPackage, binder, scopes, extras, account, defaultFeatures, apiFeatures, requestingTelemetry, clientMode, attributionEnabled, attributionTag);
            }
            case 13: {
                int dataEnd = ParcelReader.readHeader(parcel);
                int status = 1000;
                long elapsedRealtime = 0L;
                int cellStatus = 1;
                int wifiStatus = 1;
                IntervalParams[] intervalParamsArr = null;
                while (parcel.dataPosition() < dataEnd) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    if (c != 5) {
                                        if (c != 6) {
                                            ParcelReader.skipField(header, parcel);
                                        } else {
                                            // field 6 is read but not used
                                            ParcelReader.readBoolean(header, parcel);
                                        }
                                    } else {
                                        intervalParamsArr = (IntervalParams[]) ParcelReader.readTypedArray(parcel, header, IntervalParams.CREATOR);
                                    }
                                } else {
                                    status = ParcelReader.readInt(header, parcel);
                                }
                            } else {
                                elapsedRealtime = ParcelReader.readLong(header, parcel);
                            }
                        } else {
                            wifiStatus = ParcelReader.readInt(header, parcel);
                        }
                    } else {
                        cellStatus = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(dataEnd, parcel);
                return new LocationAvailability(status, cellStatus, wifiStatus, elapsedRealtime, intervalParamsArr);
            }
            case 14: {
                int dataEnd = ParcelReader.readHeader(parcel);
                WorkSource workSource = new WorkSource();
                long durationMillis = Long.MAX_VALUE;
                long expirationMillis = Long.MAX_VALUE;
                long maxUpdateDelayMillis = 0L;
                int priority = 102;
                long maxUpdateAgeMillis = -1L;
                long intervalMillis = 3600000L;
                int maxUpdates = Integer.MAX_VALUE;
                boolean waitForAccurateLocation = false;
                int granularity = 0;
                int throttleBehavior = 0;
                boolean bypass = false;
                float minUpdateDistance = 0.0f;
                String moduleId = null;
                ClientInfo impersonation = null;
                long minUpdateIntervalMillis = 600000L;
                while (parcel.dataPosition() < dataEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            priority = ParcelReader.readInt(header, parcel);
                            break;
                        case '\u0002':
                            intervalMillis = ParcelReader.readLong(header, parcel);
                            break;
                        case '\u0003':
                            minUpdateIntervalMillis = ParcelReader.readLong(header, parcel);
                            break;
                        case '\u0005':
                            durationMillis = ParcelReader.readLong(header, parcel);
                            break;
                        case '\u0006':
                            maxUpdates = ParcelReader.readInt(header, parcel);
                            break;
                        case '\u0007':
                            minUpdateDistance = ParcelReader.readFloat(header, parcel);
                            break;
                        case '\b':
                            maxUpdateDelayMillis = ParcelReader.readLong(header, parcel);
                            break;
                        case '\t':
                            waitForAccurateLocation = ParcelReader.readBoolean(header, parcel);
                            break;
                        case '\n':
                            expirationMillis = ParcelReader.readLong(header, parcel);
                            break;
                        case 11:
                            maxUpdateAgeMillis = ParcelReader.readLong(header, parcel);
                            break;
                        case '\f':
                            granularity = ParcelReader.readInt(header, parcel);
                            break;
                        case '\r':
                            throttleBehavior = ParcelReader.readInt(header, parcel);
                            break;
                        case 14:
                            moduleId = ParcelReader.readString(header, parcel);
                            break;
                        case 15:
                            bypass = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 16:
                            workSource = (WorkSource) ParcelReader.readParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 17:
                            impersonation = (ClientInfo) ParcelReader.readParcelable(parcel, header, ClientInfo.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(dataEnd, parcel);
                return new LocationRequest(priority, intervalMillis, minUpdateIntervalMillis, maxUpdateDelayMillis, durationMillis, expirationMillis, maxUpdates, minUpdateDistance, waitForAccurateLocation, maxUpdateAgeMillis, granularity, throttleBehavior, moduleId, bypass, workSource, impersonation);
            }
            default: {
                int dataEnd = ParcelReader.readHeader(parcel);
                List locations = LocationResult.EMPTY_LOCATIONS;
                while (parcel.dataPosition() < dataEnd) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        locations = ParcelReader.readTypedList(parcel, header, Location.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(dataEnd, parcel);
                return new LocationResult(locations);
            }
        }
    }

    public static void writeToParcel(ServiceRequest serviceRequest, Parcel parcel, int i) {
        int objectHeader = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        int version = serviceRequest.version;
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        int serviceId = serviceRequest.serviceId;
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(serviceId);
        int clientVersion = serviceRequest.clientVersion;
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(clientVersion);
        ParcelWriter.writeString(parcel, 4, serviceRequest.callingPackage);
        ParcelWriter.writeBinder(parcel, 5, serviceRequest.binder);
        ParcelWriter.writeTypedArray(parcel, 6, serviceRequest.scopes, i);
        Bundle bundle = serviceRequest.extras;
        if (bundle != null) {
            int bundleHeader = ParcelWriter.beginHeader(7, parcel);
            parcel.writeBundle(bundle);
            ParcelWriter.finishHeader(bundleHeader, parcel);
        }
        ParcelWriter.writeParcelable(parcel, 8, serviceRequest.account, i);
        ParcelWriter.writeTypedArray(parcel, 10, serviceRequest.defaultFeatures, i);
        ParcelWriter.writeTypedArray(parcel, 11, serviceRequest.apiFeatures, i);
        boolean requestingTelemetry = serviceRequest.requestingTelemetry;
        ParcelWriter.writeHeader(parcel, 12, 4);
        parcel.writeInt(requestingTelemetry ? 1 : 0);
        int clientMode = serviceRequest.clientMode;
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(clientMode);
        boolean attributionEnabled = serviceRequest.attributionEnabled;
        ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeInt(attributionEnabled ? 1 : 0);
        ParcelWriter.writeString(parcel, 15, serviceRequest.attributionTag);
        ParcelWriter.finishHeader(objectHeader, parcel);
    }
}
