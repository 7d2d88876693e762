// Stands in for Compose's AnnotatedString helpers: the empty text, range intersection and the spans within a range.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TextRanges {
    public static final StyledText EMPTY = new StyledText("", null);

    private TextRanges() {
    }

    /** Whether two ranges overlap, or one holds the other (an empty range at an edge counts). */
    public static boolean intersects(int lStart, int lEnd, int rStart, int rEnd) {
        return Math.max(lStart, rStart) < Math.min(lEnd, rEnd) || contains(lStart, lEnd, rStart, rEnd)
                || contains(rStart, rEnd, lStart, lEnd);
    }

    private static boolean contains(int baseStart, int baseEnd, int targetStart, int targetEnd) {
        return baseStart <= targetStart && targetEnd <= baseEnd
                && (baseEnd != targetEnd || (targetStart == targetEnd) == (baseStart == baseEnd));
    }

    /** The spans the filter keeps that meet start..end, clipped to it and made relative to start; null when none are set. */
    public static List spansInRange(StyledText text, int start, int end, kotlin.jvm.functions.Function1 filter) {
        if (text.spanStyles == null) {
            return null;
        }
        ArrayList result = new ArrayList();
        for (Object o : text.spanStyles) {
            Range range = (Range) o;
            if (intersects(start, end, range.start, range.end) && Boolean.TRUE.equals(filter.invoke(range.item))) {
                result.add(new StyledRange(range.item, Math.max(start, range.start) - start,
                        Math.min(end, range.end) - start));
            }
        }
        return result;
    }
}
