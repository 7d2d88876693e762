// Stands in for androidx.core's PrecomputedTextCompat.Params: the paint and line-break settings a
// text is measured with.
package unnamed;

import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public final class TextMetricsParams {
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;
    /** The platform parameters on API 28 and later, else null. */
    public final PrecomputedText.Params wrapped;

    public TextMetricsParams(PrecomputedText.Params wrapped) {
        this.paint = wrapped.getTextPaint();
        this.textDirection = wrapped.getTextDirection();
        this.breakStrategy = wrapped.getBreakStrategy();
        this.hyphenationFrequency = wrapped.getHyphenationFrequency();
        this.wrapped = wrapped;
    }

    public TextMetricsParams(TextPaint paint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
        this.paint = paint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
        // Here wrapped stays null at every API level, where PrecomputedTextCompat.Params builds
        // platform parameters from these settings on newer APIs.
        this.wrapped = null;
    }
}
