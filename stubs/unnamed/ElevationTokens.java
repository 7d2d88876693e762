package unnamed;

// Stand-in for material3's FAB elevation tokens, in dp.
public final class ElevationTokens {
    public static final float DEFAULT = 6.0F;
    public static final float PRESSED = 6.0F;
    public static final float FOCUSED = 6.0F;
    public static final float HOVERED = 8.0F;
}
