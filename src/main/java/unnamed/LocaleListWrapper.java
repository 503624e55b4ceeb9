/*
 * Gives a LocaleList value equality: equals and hashCode both delegate to the held list, so two
 * wrappers of equal lists match as map or set keys.
 */
package unnamed;

import android.os.LocaleList;

/** Holds a platform LocaleList; wrappers of equal lists are equal. */
public final class LocaleListWrapper {
    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LocaleListWrapper && localeList.equals(((LocaleListWrapper) obj).localeList);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }
}
