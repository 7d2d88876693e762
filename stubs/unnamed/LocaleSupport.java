// Stands in for androidx.appcompat.app.AppCompatDelegate.setApplicationLocales.
package unnamed;

import android.app.ActivityThread;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Sets the app's own language, the way the system does for per-app languages: the default
 * locale and the configuration of the app's resources, so strings read afterwards come in that
 * language.
 */
public abstract class LocaleSupport {
    /** The system's locales, kept for when the app goes back to following the system. */
    public static final LocaleList systemLocales = LocaleList.getDefault();

    /** Applies tags to the app; an empty list goes back to the system's locales. */
    public static void setApplicationLocales(LocaleTags tags) {
        // AppCompatDelegate also stores the choice and recreates activities; here only the
        // defaults and the app's resources change.
        LocaleList locales = tags.locales.isEmpty() ? systemLocales : tags.locales;
        Locale.setDefault(locales.get(0));
        LocaleList.setDefault(locales);
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            return;
        }
        Resources resources = application.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocales(locales);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
