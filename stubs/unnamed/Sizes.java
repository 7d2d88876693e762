/*
 * Elements only record the bounds; unlike Compose's size modifiers, nothing here measures or
 * constrains a child with them.
 */
package unnamed;

// Stand-in for Compose's size modifiers (size, width, height, fillMax*).
public class Sizes {
    public static final FillModifier fillMaxWidth = new FillModifier(1, 1.0F);
    public static final FillModifier fillMaxSize = new FillModifier(3, 1.0F);

    /** A size element: minimum and maximum width and height, NaN where not set. */
    public static final class Element implements UiModifier {
        public final float minWidth;
        public final float minHeight;
        public final float maxWidth;
        public final float maxHeight;

        public Element(float minWidth, float minHeight, float maxWidth, float maxHeight) {
            this.minWidth = minWidth;
            this.minHeight = minHeight;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }
    }

    public static UiModifier size(Modifier modifier, float size) {
        return modifier.then(new Element(size, size, size, size));
    }

    public static UiModifier width(Modifier modifier, float width) {
        return modifier.then(new Element(width, Float.NaN, width, Float.NaN));
    }

    public static UiModifier height(Modifier modifier, float height) {
        return modifier.then(new Element(Float.NaN, height, Float.NaN, height));
    }
}
