package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AbstractParcelable;
import unnamed.ParcelReader;
import unnamed.ParcelWriter;
import unnamed.TypedParcelCreator;

/**
 * Stand-in for Google Play services' Scope, with the (version, uri) constructor that the parcel
 * code calls (only Scope(String) is public in the served jar). It only carries the values, and is
 * parcelled in unnamed.ParcelWriter's layout (read by unnamed.TypedParcelCreator kind 1).
 */
public final class Scope extends AbstractParcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new TypedParcelCreator(1);
    public final int versionCode;
    public final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, versionCode);
        ParcelWriter.writeString(parcel, 2, scopeUri);
        ParcelWriter.endObject(header, parcel);
    }
}
