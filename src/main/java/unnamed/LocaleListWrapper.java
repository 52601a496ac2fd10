/*
 * Holds a platform LocaleList and delegates equals, hashCode and toString to it, so two wrappers
 * compare and hash alike whenever their lists do.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper {

    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public boolean equals(Object obj) {
        return localeList.equals(((LocaleListWrapper) obj).localeList);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public String toString() {
        return localeList.toString();
    }
}
