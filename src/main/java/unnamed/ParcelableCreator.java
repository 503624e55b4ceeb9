/*
 * Turns Android Parcel data into one of thirty record kinds, with the kind fixed by the integer
 * the instance is built with, and newArray gives arrays of the matching class. Types 0 to 16 read
 * fields by position in a set order, or hand the parcel to a record constructor or to
 * ParcelImpl.CREATOR. Types 17 to 28 and the fallback read a length-bounded block of tagged fields
 * through ParcelReader helpers. They match a field id taken from the low 16 bits of its header int
 * and skip ids they do not recognise. Nested records in these tagged kinds are read through the
 * CREATOR of their class.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/**
 * Each instance builds one record kind, chosen by type. newArray and createFromParcel must map a
 * type number to the same class. Any number outside 0 to 28, negatives included, falls to
 * AuthResultParcel in both.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Set once at construction and final, so a given instance creates one record class for its
     * whole life.
     */
    public final int type;

    /**
     * Takes any int without a range check.
     */
    public ParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(int size) {
        // Allocates size empty slots whose runtime class is the record class for this type; for
        // example, type 9 with size 3 gives a GeoPoint[3]. Callers that cast the result to that
        // array type depend on this match, so a case here must name the same class as the branch
        // of the same number in createFromParcel.
        switch (type) {
            case 0:
                return new IntRecord[size];
            case 1:
                return new IntentResult[size];
            case 2:
                return new BoolRecord[size];
            case 3:
                return new PageItem[size];
            case 4:
                return new PageEntry[size];
            case 5:
                return new BoundingBox[size];
            case 6:
                return new StringRecord[size];
            case 7:
                return new ListRecord[size];
            case 8:
                return new ParcelPayload[size];
            case 9:
                return new GeoPoint[size];
            case 10:
                return new SenderRequest[size];
            case 11:
                return new FlagRecord[size];
            case 12:
                return new ValueRecord[size];
            case 13:
                return new IntValueState[size];
            case 14:
                // Type 14 has no record class of its own here: both its arrays and its records
                // come from ParcelImpl, matching the delegation to ParcelImpl.CREATOR below.
                return new ParcelImpl[size];
            case 15:
                return new SpanItem[size];
            case 16:
                return new SpanState[size];
            case 17:
                return new IdFlagRecord[size];
            case 18:
                return new IdNameRecord[size];
            case 19:
                return new IdListRecord[size];
            case 20:
                return new PendingIntentRecord[size];
            case 21:
                return new IntentFlagRecord[size];
            case 22:
                return new GoogleSignInAccount[size];
            case 23:
                return new ItemListRecord[size];
            case 24:
                return new IdStateRecord[size];
            case 25:
                return new StringListRecord[size];
            case 26:
                return new SignInRequest[size];
            case 27:
                return new SignInResponse[size];
            case 28:
                return new SubItem[size];
            // Every type not listed above, negatives included, lands here, just as in the default
            // branch of createFromParcel.
            default:
                return new AuthResultParcel[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Parcel reads are positional, so a branch must consume exactly the bytes its record
        // occupies, in the order they were written. One extra or missing read shifts every later
        // value and can break the record that follows in the same parcel.
        switch (type) {
            case 0:
                IntRecord intRecord = new IntRecord();
                intRecord.intTest = parcel.readInt();
                return intRecord;
            case 1:
                // getClass() throws NullPointerException on a null parcel before anything is read.
                parcel.getClass();
                // The result code comes first. The next int is a presence flag: only a nonzero
                // flag means an Intent follows, so a flag of 0 yields a null Intent and reads
                // nothing more.
                int readInt = parcel.readInt();
                Intent intent4 = parcel.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(parcel) : null;
                return new IntentResult(intent4, readInt);
            case 2:
                // The boolean byte is read only after the constructor returns, so in the stream it
                // sits after whatever the constructor consumes. Any nonzero byte counts as true.
                BoolRecord boolRecord = new BoolRecord(parcel);
                boolRecord.booleanTest = parcel.readByte() != 0;
                return boolRecord;
            case 3:
                return new PageItem(parcel);
            case 4:
                return new PageEntry(parcel);
            case 5:
                // The four doubles are read in stream order and passed to the constructor in that
                // same order, so swapping two reads would silently swap two edges of the box.
                double readDouble = parcel.readDouble();
                double readDouble2 = parcel.readDouble();
                double readDouble3 = parcel.readDouble();
                double readDouble4 = parcel.readDouble();
                return new BoundingBox(readDouble, readDouble2, readDouble3, readDouble4);
            case 6:
                StringRecord stringRecord = new StringRecord();
                // The string comes before the int in the stream.
                stringRecord.stringTest = parcel.readString();
                stringRecord.intTest = parcel.readInt();
                return stringRecord;
            case 7:
                ListRecord listRecord = new ListRecord();
                // These defaults are replaced by the reads that follow. createStringArrayList and
                // createTypedArrayList return null for a negative stored length, so these fields
                // can end up null rather than empty.
                listRecord.stringTest = null;
                listRecord.myOtherStringArrayList = new ArrayList<>();
                listRecord.myPageEntries = new ArrayList<>();
                // Eight reads in fixed order: two string lists, a PageItem array, an int, a
                // string, a third string list, then a PageEntry list and a StringRecord list.
                // Reordering any of them misaligns the rest.
                listRecord.myStringArrayList = parcel.createStringArrayList();
                listRecord.myChainedStringArrayList = parcel.createStringArrayList();
                listRecord.myPageSubItem = (PageItem[]) parcel.createTypedArray(PageItem.CREATOR);
                listRecord.intTest = parcel.readInt();
                listRecord.stringTest = parcel.readString();
                listRecord.myOtherStringArrayList = parcel.createStringArrayList();
                listRecord.myPageEntries = parcel.createTypedArrayList(PageEntry.CREATOR);
                listRecord.myStringRecords = parcel.createTypedArrayList(StringRecord.CREATOR);
                return listRecord;
            case 8:
                return new ParcelPayload(parcel);
            case 9:
                GeoPoint geoPoint = new GeoPoint();
                // Latitude, longitude and altitude are three consecutive doubles in that order.
                geoPoint.latitude = parcel.readDouble();
                geoPoint.longitude = parcel.readDouble();
                geoPoint.altitude = parcel.readDouble();
                return geoPoint;
            case 10:
                // The IntentSender must be present, because getClass() on a null result throws
                // NullPointerException. The Intent read next may be null and is still passed on.
                // Two ints close the record.
                parcel.getClass();
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                readParcelable.getClass();
                IntentSender intentSender2 = (IntentSender) readParcelable;
                Intent intent5 = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                int readInt2 = parcel.readInt();
                int readInt3 = parcel.readInt();
                return new SenderRequest(intentSender2, intent5, readInt2, readInt3);
            case 11:
                FlagRecord flagRecord = new FlagRecord();
                // Three ints in order. Only an exact 1 sets booleanTest, so a stored 2 reads as
                // false.
                flagRecord.boolValue = parcel.readInt();
                flagRecord.intTest = parcel.readInt();
                flagRecord.booleanTest = parcel.readInt() == 1;
                return flagRecord;
            case 12:
                ValueRecord valueRecord = new ValueRecord(parcel);
                // readValue returns a type-tagged value as an Object, and a class loader from
                // ValueRecord is supplied for resolving it. The cast to Integer throws
                // ClassCastException if another type was stored.
                valueRecord.boolValue = (Integer) parcel.readValue(ValueRecord.class.getClassLoader());
                return valueRecord;
            case 13:
                // The int value is read after whatever the constructor consumed.
                IntValueState valueState = new IntValueState(parcel);
                valueState.value = parcel.readInt();
                return valueState;
            case 14:
                // Reading is handed wholly to ParcelImpl's own creator.
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 15:
                SpanItem spanItem = new SpanItem();
                spanItem.position = parcel.readInt();
                spanItem.direction = parcel.readInt();
                // hasGap is true only for an exact 1.
                spanItem.hasGap = parcel.readInt() == 1;
                // This count decides whether an array is built. For 0 or a negative count, gaps is
                // left as it was. A count of 3 allocates int[3], and readIntArray then reads its
                // own length prefix, which must also be 3 or Parcel throws.
                int readInt5 = parcel.readInt();
                if (readInt5 > 0) {
                    int[] iArr2 = new int[readInt5];
                    spanItem.gaps = iArr2;
                    parcel.readIntArray(iArr2);
                }
                return spanItem;
            case 16:
                SpanState spanState = new SpanState();
                spanState.anchor = parcel.readInt();
                spanState.visibleAnchor = parcel.readInt();
                // Both arrays use the same pattern as SpanItem. The counts are stored in
                // offsetCount and lookupCount even when they are 0 or negative, in which case no
                // array is allocated and none is read.
                int readInt6 = parcel.readInt();
                spanState.offsetCount = readInt6;
                if (readInt6 > 0) {
                    int[] iArr3 = new int[readInt6];
                    spanState.offsets = iArr3;
                    parcel.readIntArray(iArr3);
                }
                int readInt7 = parcel.readInt();
                spanState.lookupCount = readInt7;
                if (readInt7 > 0) {
                    int[] iArr4 = new int[readInt7];
                    spanState.lookup = iArr4;
                    parcel.readIntArray(iArr4);
                }
                // Three flags in order, each true only when the stored int is exactly 1.
                spanState.reverse = parcel.readInt() == 1;
                spanState.fromEnd = parcel.readInt() == 1;
                spanState.rtl = parcel.readInt() == 1;
                // readArrayList reads an untyped list, resolving its elements with SpanItem's
                // class loader. It is the last value of the record.
                spanState.items = parcel.readArrayList(SpanItem.class.getClassLoader());
                return spanState;
            case 17:
                // From here on the records are tagged. readHeader gives the offset where the block
                // ends, and the loop reads field headers until the read position reaches it.
                // Casting a header to char keeps its low 16 bits as the field id. Ids not handled
                // go to skipUnknown, so fields may arrive in any order and an absent field keeps
                // its initial value. Here id 1 is a boolean and id 2 an int.
                int readHeader = ParcelReader.readHeader(parcel);
                int i25 = 0;
                int i26 = 0;
                while (parcel.dataPosition() < readHeader) {
                    int header = parcel.readInt();
                    char readChar = (char) header;
                    if (readChar == 1) {
                        i26 = ParcelReader.readBooleanField(header, parcel) ? 1 : 0;
                    } else if (readChar != 2) {
                        ParcelReader.skipUnknown(header, parcel);
                    } else {
                        i25 = ParcelReader.readIntField(header, parcel);
                    }
                }
                ParcelReader.checkEnd(readHeader, parcel);
                // The constructor takes id 2 before id 1. i26 holds the boolean as 0 or 1, so when
                // id 1 is absent the flag is false.
                return new IdFlagRecord(i25, i26 != 0);
            case 18:
                // Id 1 is an int and id 2 a string. A block holding only id 1 gives a null name.
                int readHeader2 = ParcelReader.readHeader(parcel);
                int i27 = 0;
                String str17 = null;
                while (parcel.dataPosition() < readHeader2) {
                    int header2 = parcel.readInt();
                    char readChar2 = (char) header2;
                    if (readChar2 == 1) {
                        i27 = ParcelReader.readIntField(header2, parcel);
                    } else if (readChar2 != 2) {
                        ParcelReader.skipUnknown(header2, parcel);
                    } else {
                        str17 = ParcelReader.readStringField(header2, parcel);
                    }
                }
                ParcelReader.checkEnd(readHeader2, parcel);
                return new IdNameRecord(i27, str17);
            case 19:
                // Id 1 is an int and id 2 a list of SubItem records built through SubItem.CREATOR.
                // A block without id 2 passes a null list.
                int readHeader3 = ParcelReader.readHeader(parcel);
                int i28 = 0;
                ArrayList arrayList8 = null;
                while (parcel.dataPosition() < readHeader3) {
                    int header3 = parcel.readInt();
                    char readChar3 = (char) header3;
                    if (readChar3 == 1) {
                        i28 = ParcelReader.readIntField(header3, parcel);
                    } else if (readChar3 != 2) {
                        ParcelReader.skipUnknown(header3, parcel);
                    } else {
                        arrayList8 = ParcelReader.readList(parcel, header3, SubItem.CREATOR);
                    }
                }
                ParcelReader.checkEnd(readHeader3, parcel);
                return new IdListRecord(i28, arrayList8);
            case 20:
                // Only id 1, a PendingIntent, is recognised. If it is absent, the record holds
                // null.
                int readHeader4 = ParcelReader.readHeader(parcel);
                PendingIntent pendingIntent2 = null;
                while (parcel.dataPosition() < readHeader4) {
                    int header4 = parcel.readInt();
                    if ((char) header4 != 1) {
                        ParcelReader.skipUnknown(header4, parcel);
                    } else {
                        pendingIntent2 = (PendingIntent) ParcelReader.readParcelable(parcel, header4, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.checkEnd(readHeader4, parcel);
                return new PendingIntentRecord(pendingIntent2);
            case 21:
                // Ids 1 and 2 are ints and id 3 is an Intent. The constructor takes them in id
                // order, with 0, 0 and null for absent fields.
                int readHeader5 = ParcelReader.readHeader(parcel);
                int i29 = 0;
                int i30 = 0;
                Intent intent6 = null;
                while (parcel.dataPosition() < readHeader5) {
                    int header5 = parcel.readInt();
                    char readChar4 = (char) header5;
                    if (readChar4 == 1) {
                        i29 = ParcelReader.readIntField(header5, parcel);
                    } else if (readChar4 == 2) {
                        i30 = ParcelReader.readIntField(header5, parcel);
                    } else if (readChar4 != 3) {
                        ParcelReader.skipUnknown(header5, parcel);
                    } else {
                        intent6 = (Intent) ParcelReader.readParcelable(parcel, header5, Intent.CREATOR);
                    }
                }
                ParcelReader.checkEnd(readHeader5, parcel);
                return new IntentFlagRecord(i29, i30, intent6);
            case 22:
                int readHeader6 = ParcelReader.readHeader(parcel);
                String accountId = null;
                ArrayList grantedScopes = null;
                Uri photoUrl = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                String serverAuthCode = null;
                String obfuscatedIdentifier = null;
                String givenName = null;
                String familyName = null;
                // Field 8 (expiry) stays 0 when absent. Every string stays null when its field is
                // absent.
                long expirationTimeSecs = 0;
                // The version also stays 0 when id 1 is absent.
                int accountVersion = 0;
                while (parcel.dataPosition() < readHeader6) {
                    int header6 = parcel.readInt();
                    // The char constants '\b', '\t', '\n' and '\f' are the values 8, 9, 10 and 12,
                    // so these cases are ids 8, 9, 10 and 12.
                    switch ((char) header6) {
                        case 1:
                            accountVersion = ParcelReader.readIntField(header6, parcel);
                            break;
                        case 2:
                            accountId = ParcelReader.readStringField(header6, parcel);
                            break;
                        case 3:
                            idToken = ParcelReader.readStringField(header6, parcel);
                            break;
                        case 4:
                            email = ParcelReader.readStringField(header6, parcel);
                            break;
                        case 5:
                            displayName = ParcelReader.readStringField(header6, parcel);
                            break;
                        case 6:
                            photoUrl = (Uri) ParcelReader.readParcelable(parcel, header6, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = ParcelReader.readStringField(header6, parcel);
                            break;
                        case '\b':
                            expirationTimeSecs = ParcelReader.readLongField(header6, parcel);
                            break;
                        case '\t':
                            obfuscatedIdentifier = ParcelReader.readStringField(header6, parcel);
                            break;
                        case '\n':
                            grantedScopes = ParcelReader.readList(parcel, header6, Scope.CREATOR);
                            break;
                        case 11:
                            givenName = ParcelReader.readStringField(header6, parcel);
                            break;
                        case '\f':
                            familyName = ParcelReader.readStringField(header6, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknown(header6, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(readHeader6, parcel);
                return new GoogleSignInAccount(accountVersion, accountId, idToken, email, displayName, photoUrl, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
            case 23:
                int readHeader7 = ParcelReader.readHeader(parcel);
                // Id 1 is a Scope list, id 2 a boolean, and ids 3 and 4 strings. The
                // constructor takes them in id order.
                int i32 = 0;
                String str27 = null;
                String str28 = null;
                ArrayList arrayList10 = null;
                while (parcel.dataPosition() < readHeader7) {
                    int header7 = parcel.readInt();
                    char readChar5 = (char) header7;
                    if (readChar5 == 1) {
                        arrayList10 = ParcelReader.readList(parcel, header7, Scope.CREATOR);
                    } else if (readChar5 == 2) {
                        i32 = ParcelReader.readBooleanField(header7, parcel) ? 1 : 0;
                    } else if (readChar5 == 3) {
                        str27 = ParcelReader.readStringField(header7, parcel);
                    } else if (readChar5 != 4) {
                        ParcelReader.skipUnknown(header7, parcel);
                    } else {
                        str28 = ParcelReader.readStringField(header7, parcel);
                    }
                }
                ParcelReader.checkEnd(readHeader7, parcel);
                // The boolean from id 2 was held as 0 or 1 in i32 and is turned back into a
                // boolean here. An absent id 2 gives false.
                return new ItemListRecord(arrayList10, i32 != 0, str27, str28);
            case 24:
                int readHeader8 = ParcelReader.readHeader(parcel);
                // Id 1 is an int and id 2 a boolean, passed in id order. They default to 0 and
                // false.
                int i33 = 0;
                boolean z = false;
                while (parcel.dataPosition() < readHeader8) {
                    int header8 = parcel.readInt();
                    char readChar6 = (char) header8;
                    if (readChar6 == 1) {
                        i33 = ParcelReader.readIntField(header8, parcel);
                    } else if (readChar6 != 2) {
                        ParcelReader.skipUnknown(header8, parcel);
                    } else {
                        z = ParcelReader.readBooleanField(header8, parcel);
                    }
                }
                ParcelReader.checkEnd(readHeader8, parcel);
                return new IdStateRecord(i33, z);
            case 25:
                // Id 1 is a string list, read here by hand rather than through a helper, and id 2
                // is a string. The constructor takes the list first.
                int readHeader9 = ParcelReader.readHeader(parcel);
                String str29 = null;
                ArrayList<String> arrayList11 = null;
                while (parcel.dataPosition() < readHeader9) {
                    int header9 = parcel.readInt();
                    char readChar7 = (char) header9;
                    if (readChar7 == 1) {
                        // readSize gives the field's length in bytes. The start position is saved
                        // so that after createStringArrayList the position jumps to start plus
                        // length, skipping any bytes the list did not consume. For example, a
                        // length of 20 at position 100 resumes at 120. A length of 0 means no list
                        // and yields null without reading further.
                        int readSize = ParcelReader.readSize(header9, parcel);
                        int dataPosition = parcel.dataPosition();
                        if (readSize != 0) {
                            arrayList11 = parcel.createStringArrayList();
                            parcel.setDataPosition(dataPosition + readSize);
                        } else {
                            arrayList11 = null;
                        }
                    } else if (readChar7 != 2) {
                        ParcelReader.skipUnknown(header9, parcel);
                    } else {
                        str29 = ParcelReader.readStringField(header9, parcel);
                    }
                }
                ParcelReader.checkEnd(readHeader9, parcel);
                return new StringListRecord(arrayList11, str29);
            case 26:
                int readHeader10 = ParcelReader.readHeader(parcel);
                // Id 1 is an int and id 2 a nested AuthResultParcel read through its CREATOR.
                int requestVersion = 0;
                AuthResultParcel accountRequest = null;
                while (parcel.dataPosition() < readHeader10) {
                    int header10 = parcel.readInt();
                    char readChar8 = (char) header10;
                    if (readChar8 == 1) {
                        requestVersion = ParcelReader.readIntField(header10, parcel);
                    } else if (readChar8 != 2) {
                        ParcelReader.skipUnknown(header10, parcel);
                    } else {
                        accountRequest = (AuthResultParcel) ParcelReader.readParcelable(parcel, header10, AuthResultParcel.CREATOR);
                    }
                }
                ParcelReader.checkEnd(readHeader10, parcel);
                return new SignInRequest(requestVersion, accountRequest);
            case 27:
                int readHeader11 = ParcelReader.readHeader(parcel);
                // Id 1 is an int, id 2 an AuthResultParcel and id 3 a BinderRequest. The
                // constructor takes them in id order.
                int responseVersion = 0;
                AuthResultParcel authResultParcel = null;
                BinderRequest accountResponse = null;
                while (parcel.dataPosition() < readHeader11) {
                    int header11 = parcel.readInt();
                    char readChar9 = (char) header11;
                    if (readChar9 == 1) {
                        responseVersion = ParcelReader.readIntField(header11, parcel);
                    } else if (readChar9 == 2) {
                        authResultParcel = (AuthResultParcel) ParcelReader.readParcelable(parcel, header11, AuthResultParcel.CREATOR);
                    } else if (readChar9 != 3) {
                        ParcelReader.skipUnknown(header11, parcel);
                    } else {
                        accountResponse = (BinderRequest) ParcelReader.readParcelable(parcel, header11, BinderRequest.CREATOR);
                    }
                }
                ParcelReader.checkEnd(readHeader11, parcel);
                return new SignInResponse(responseVersion, authResultParcel, accountResponse);
            case 28:
                // Ids 1 to 3 are ints, 4 and 5 longs, 6 and 7 strings, and 8 and 9 ints. The
                // constructor receives them in id order. Id 9 starts at -1 rather than 0, so a
                // block without it passes -1 as the last argument.
                int readHeader12 = ParcelReader.readHeader(parcel);
                int i36 = -1;
                int i37 = 0;
                int i38 = 0;
                int i39 = 0;
                int i40 = 0;
                long j2 = 0;
                long j3 = 0;
                String str30 = null;
                String str31 = null;
                while (parcel.dataPosition() < readHeader12) {
                    int header12 = parcel.readInt();
                    // '\b' and '\t' are the char values 8 and 9, so they select ids 8 and 9.
                    switch ((char) header12) {
                        case 1:
                            i38 = ParcelReader.readIntField(header12, parcel);
                            break;
                        case 2:
                            i39 = ParcelReader.readIntField(header12, parcel);
                            break;
                        case 3:
                            i40 = ParcelReader.readIntField(header12, parcel);
                            break;
                        case 4:
                            j2 = ParcelReader.readLongField(header12, parcel);
                            break;
                        case 5:
                            j3 = ParcelReader.readLongField(header12, parcel);
                            break;
                        case 6:
                            str30 = ParcelReader.readStringField(header12, parcel);
                            break;
                        case 7:
                            str31 = ParcelReader.readStringField(header12, parcel);
                            break;
                        case '\b':
                            i37 = ParcelReader.readIntField(header12, parcel);
                            break;
                        case '\t':
                            i36 = ParcelReader.readIntField(header12, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknown(header12, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(readHeader12, parcel);
                return new SubItem(i38, i39, i40, j2, j3, str30, str31, i37, i36);
            default:
                // Fallback for any type outside 0 to 28. Id 1 is an int, id 2 an Account, id 3 an
                // int and id 4 a GoogleSignInAccount read through its CREATOR. They are passed to
                // the constructor in id order, with 0 or null for absent fields.
                int readHeader13 = ParcelReader.readHeader(parcel);
                int i42 = 0;
                int i43 = 0;
                Account account3 = null;
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < readHeader13) {
                    int header13 = parcel.readInt();
                    char readChar10 = (char) header13;
                    if (readChar10 == 1) {
                        i42 = ParcelReader.readIntField(header13, parcel);
                    } else if (readChar10 == 2) {
                        account3 = (Account) ParcelReader.readParcelable(parcel, header13, Account.CREATOR);
                    } else if (readChar10 == 3) {
                        i43 = ParcelReader.readIntField(header13, parcel);
                    } else if (readChar10 != 4) {
                        ParcelReader.skipUnknown(header13, parcel);
                    } else {
                        googleSignInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, header13, GoogleSignInAccount.CREATOR);
                    }
                }
                ParcelReader.checkEnd(readHeader13, parcel);
                return new AuthResultParcel(i42, account3, i43, googleSignInAccount);
        }
    }
}
