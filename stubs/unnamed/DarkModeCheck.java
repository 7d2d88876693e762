// Stands in for the detectDarkMode lambda of androidx.activity.SystemBarStyle.
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/**
 * kind 4: takes Resources and answers whether the night (dark) UI mode is on.
 */
public final class DarkModeCheck implements Function1<Object, Object> {
    public final int kind;

    public DarkModeCheck(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 4: {
                Resources resources = (Resources) value;
                int night = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                return Boolean.valueOf(night == Configuration.UI_MODE_NIGHT_YES);
            }
            default:
                throw new IllegalStateException("no dark mode check of kind " + this.kind);
        }
    }
}
