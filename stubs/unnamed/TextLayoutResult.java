// Stands in for a Compose selection's layout: the start and end offsets of the selected text.
package unnamed;

public final class TextLayoutResult {
    public final int start;
    public final int end;

    public TextLayoutResult(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
