package unnamed;

// Stand-in for Compose's scrollable-with-overscroll modifier and Color.compositeOver.
public final class ModifierUtils {
    /** The scrollable modifier of a lazy list; scrolling does nothing here. */
    public static UiModifier scrollable(Modifier modifier, ItemProcessor state, Orientation orientation, Object overscroll, boolean enabled, Decoration fling, Object interactions) {
        return modifier.then(EmptyModifier.INSTANCE);
    }

    /** Draws colour fg over colour bg (both packed sRGB colours, ARGB in the high 32 bits). */
    public static long compositeOver(long fg, long bg) {
        int f = (int) (fg >>> 32);
        int b = (int) (bg >>> 32);
        float fa = (f >>> 24) / 255.0F;
        float ba = (b >>> 24) / 255.0F;
        float a = fa + ba * (1.0F - fa);
        int argb = Math.round(a * 255.0F) << 24;
        for (int shift = 16; shift >= 0; shift -= 8) {
            float fc = (f >>> shift & 0xFF) / 255.0F;
            float bc = (b >>> shift & 0xFF) / 255.0F;
            float c = a == 0.0F ? 0.0F : (fc * fa + bc * ba * (1.0F - fa)) / a;
            argb |= Math.round(c * 255.0F) << shift;
        }
        return (long) argb << 32;
    }
}
