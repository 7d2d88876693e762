package unnamed;

// Stand-in for Compose's vector defaults: the default fill type (0, NonZero).
public class PathDefaults {
    public static final int DEFAULT_FILL = 0;
    public static final int defaultFillType = DEFAULT_FILL;
}
