// Stands in for androidx.core.os.LocaleListCompat.
package unnamed;

import android.os.LocaleList;

/**
 * A list of locales, most preferred first. An empty list means "follow the system".
 */
public final class LocaleTags {
    public final LocaleList locales;

    public LocaleTags(LocaleList locales) {
        this.locales = locales;
    }

    /** Parses comma-separated BCP-47 tags such as "de" or "pt-BR,en"; "" gives the empty list. */
    public static LocaleTags parse(String tags) {
        return new LocaleTags(LocaleList.forLanguageTags(tags));
    }
}
