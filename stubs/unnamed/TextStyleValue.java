package unnamed;

// Stand-in for Compose's CornerBasedShape: four corner sizes (top start, top end, bottom end, bottom start).
public class TextStyleValue implements StyleValue {
    public final Object topStart;
    public final Object topEnd;
    public final Object bottomEnd;
    public final Object bottomStart;

    public TextStyleValue(Object topStart, Object topEnd, Object bottomEnd, Object bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    /** copy(topStart, topEnd, bottomEnd, bottomStart); a set bit of mask keeps that corner of the shape. */
    public static TextStyleValue copy(TextStyleValue shape, Object topStart, Object topEnd, Object bottomEnd, Object bottomStart, int mask) {
        return new TextStyleValue((mask & 1) != 0 ? shape.topStart : topStart, (mask & 2) != 0 ? shape.topEnd : topEnd,
                (mask & 4) != 0 ? shape.bottomEnd : bottomEnd, (mask & 8) != 0 ? shape.bottomStart : bottomStart);
    }
}
