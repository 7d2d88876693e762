// Stands in for Compose's ParagraphIntrinsicInfo: one paragraph's intrinsics and its offsets in the whole text.
package unnamed;

public final class ParagraphEntry {
    public final IntrinsicsSource intrinsics;
    public final int start;
    public final int end;

    public ParagraphEntry(IntrinsicsSource intrinsics, int start, int end) {
        this.intrinsics = intrinsics;
        this.start = start;
        this.end = end;
    }
}
