/*
 * Carries the twelve values as public final fields and writes them as parcel fields 1 to 12 of one
 * object. Unlike Play services, whose class exposes these values through getters such as
 * getEmail() and getIdToken(), this stub has no getters.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.List;

import unnamed.AbstractParcelable;
import unnamed.ParcelReader;
import unnamed.ParcelWriter;
import unnamed.ParcelableCreator;

/**
 * Stand-in for Google Play services' GoogleSignInAccount (play-services-auth is not served), with
 * the 12-argument constructor that the parcel code calls. Sign-in itself is not rebuilt: this only
 * carries the values, and is parcelled in unnamed.ParcelWriter's layout (read by
 * unnamed.ParcelableCreator kind 22).
 */
public final class GoogleSignInAccount extends AbstractParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new ParcelableCreator(22);
    public final int versionCode;
    public final String id;
    public final String idToken;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expirationTimeSecs;
    public final String obfuscatedIdentifier;
    public final List<Scope> grantedScopes;
    public final String givenName;
    public final String familyName;

    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl, String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, List<Scope> grantedScopes, String givenName, String familyName) {
        this.versionCode = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, versionCode);
        ParcelWriter.writeString(parcel, 2, id);
        ParcelWriter.writeString(parcel, 3, idToken);
        ParcelWriter.writeString(parcel, 4, email);
        ParcelWriter.writeString(parcel, 5, displayName);
        ParcelWriter.writeParcelable(parcel, 6, photoUrl, flags);
        ParcelWriter.writeString(parcel, 7, serverAuthCode);
        ParcelWriter.writeLong(parcel, 8, expirationTimeSecs);
        ParcelWriter.writeString(parcel, 9, obfuscatedIdentifier);
        ParcelWriter.writeTypedList(parcel, 10, grantedScopes);
        ParcelWriter.writeString(parcel, 11, givenName);
        ParcelWriter.writeString(parcel, 12, familyName);
        ParcelWriter.endObject(header, parcel);
    }
}
