// Stands in for the statics of androidx.activity.EdgeToEdge.
package unnamed;

/**
 * The default navigation bar scrims and the one EdgeToEdgeImpl for this API level, made on first use.
 */
public abstract class EdgeToEdge {
    /** White at 90% opacity. */
    public static final int defaultLightScrim = 0xE6FFFFFF;
    /** Dark grey at 50% opacity. */
    public static final int defaultDarkScrim = 0x801B1B1B;
    public static EdgeToEdgeImpl impl;
}
