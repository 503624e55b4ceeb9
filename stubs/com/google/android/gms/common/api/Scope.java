package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Scope, with the (version, uri) constructor that the parcel
 * code calls (only Scope(String) is public in the served jar). It only carries the values.
 */
public final class Scope {
    public final int versionCode;
    public final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }
}
