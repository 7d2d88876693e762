// Stands in for Compose's AndroidParagraphIntrinsics; nothing is measured, so both widths are 0.
package unnamed;

import java.util.List;

public final class ParagraphMeasure implements IntrinsicsSource {
    public final String text;
    public final StyleSpec style;

    public ParagraphMeasure(String text, StyleSpec style, List spans, List placeholders, Density density,
            FontResolver fontResolver) {
        this.text = text;
        this.style = style;
    }

    @Override
    public float minWidth() {
        return 0f;
    }

    @Override
    public float maxWidth() {
        return 0f;
    }

    @Override
    public boolean hasStaleFonts() {
        // Always false here, unlike Compose, which reports stale resolved fonts.
        return false;
    }
}
