package unnamed;

// Stand-in for Compose's Color value class: a colour packed in a long (sRGB ARGB in the high 32 bits; 16 is Unspecified).
public class ColorValue {
    public static final long UNSPECIFIED = 16L;
    public static final long unspecified = UNSPECIFIED;
    public static final long BLACK = of(0xFF000000);
    public static final long black = BLACK;
    public static final long WHITE = of(0xFFFFFFFF);

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    /** The packed value of an ARGB colour. */
    public static long of(int argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }

    /** The colour with its alpha replaced; Unspecified stays Unspecified. */
    public static long withAlpha(float alpha, long color) {
        if (color == UNSPECIFIED) return color;
        long a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return (color & ~(0xFFL << 56)) | (a << 56);
    }

    /** The ARGB int of a packed colour. */
    public static int toArgb(long color) {
        // Only takes the high 32 bits, which gives the right ARGB for sRGB colours. Compose's
        // toArgb first converts a colour in any other colour space to sRGB.
        return (int) (color >>> 32);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorValue && ((ColorValue) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
