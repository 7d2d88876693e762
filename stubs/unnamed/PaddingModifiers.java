package unnamed;

// Stand-in for Compose's padding modifiers.
public class PaddingModifiers {
    /** A padding element: start, top, end and bottom, in dp. */
    public static final class Element implements UiModifier {
        public final float start;
        public final float top;
        public final float end;
        public final float bottom;

        public Element(float start, float top, float end, float bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }

    /** padding(start, top, end, bottom); defaulted sides (mask bits) arrive as 0. */
    public static UiModifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return modifier.then(new Element(start, top, end, bottom));
    }

    public static UiModifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return modifier.then(new Element(horizontal, vertical, horizontal, vertical));
    }
}
