package unnamed;

// Stand-in for Compose's clip modifier.
public class ModifierClips {
    /** A clip element with its shape. */
    public static final class Element implements UiModifier {
        public final Shape shape;

        public Element(Shape shape) {
            this.shape = shape;
        }
    }

    public static UiModifier clip(Modifier modifier, Shape shape) {
        return modifier.then(new Element(shape));
    }
}
