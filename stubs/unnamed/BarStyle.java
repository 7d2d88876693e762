// Stands in for androidx.activity.SystemBarStyle.
package unnamed;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/**
 * How a system bar looks: a scrim colour for light mode, one for dark mode, and the check that
 * tells which mode is on.
 */
public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final Function1<Object, Object> detectDarkMode;

    /**
     * Takes no nightMode, unlike SystemBarStyle, whose private constructor its factories use.
     */
    public BarStyle(int lightScrim, int darkScrim, Function1<Object, Object> detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public final boolean isDark(Resources resources) {
        return (Boolean) detectDarkMode.invoke(resources);
    }

    /** The bar colour for the given mode. */
    public final int getScrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }
}
