package unnamed;

// Stand-in for Compose's background modifier.
public final class Backgrounds {
    /** A background element: colour and shape. */
    public static final class Element implements UiModifier {
        public final long color;
        public final Shape shape;

        public Element(long color, Shape shape) {
            this.color = color;
            this.shape = shape;
        }
    }

    public static UiModifier background(Modifier modifier, long color, Shape shape) {
        return modifier.then(new Element(color, shape));
    }
}
