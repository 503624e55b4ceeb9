/*
 * Parcelable value holding a version code, an Android account, a session mode and a Google sign-in
 * account, written as numbered fields 1 to 4 inside one object header.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AuthResultParcel extends AbstractParcelable {
    public static final Parcelable.Creator<AuthResultParcel> CREATOR = new ParcelableCreator(29);
    public final Account account;
    public final GoogleSignInAccount signInAccount;
    public final int sessionMode;
    public final int versionCode;

    public AuthResultParcel(int versionCode, Account account, int sessionMode, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionMode = sessionMode;
        this.signInAccount = signInAccount;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // Opens the object header and keeps its start position, which finishObjectHeader needs at
        // the end to close the object.
        int headerStart = ParcelWriter.beginObjectHeader(ParcelReader.OBJECT_HEADER, dest);
        // Header for field 1 with size 4, matching the single int written right after it; field 3
        // follows the same pattern.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.versionCode);
        ParcelWriter.writeParcelable(dest, 2, this.account, flags);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.sessionMode);
        ParcelWriter.writeParcelable(dest, 4, this.signInAccount, flags);
        ParcelWriter.finishObjectHeader(headerStart, dest);
    }
}
