package unnamed;

// Stand-in for androidx.core's platform calls on TextView and DecimalFormatSymbols.
import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

public final class PlatformHelpers {
    public static PrecomputedText.Params textMetricsParams(TextView view) {
        return view.getTextMetricsParams();
    }

    public static String[] digitStrings(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }

    public static void setFirstBaselineToTopHeight(TextView view, int height) {
        view.setFirstBaselineToTopHeight(height);
    }
}
