// Stands in for appcompat's DrawableUtils.fixDrawable.
package unnamed;

public final class DrawableFixes {
    /** The fixes are for platforms before API 21, so nothing is changed here. */
    public static void fix(android.graphics.drawable.Drawable drawable) {
    }
}
