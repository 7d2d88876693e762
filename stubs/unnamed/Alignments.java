/*
 * Kotlin's ContinuationInterceptor.Key is a single object, but in this stub the interceptor key is
 * an Alignments instance with zero biases.
 */
package unnamed;

// Stand-in for Compose's Alignment companion (two-axis alignments are instances) and the coroutine interceptor key.
public final class Alignments implements kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.ContinuationInterceptor> {
    public final float horizontalBias;
    public final float verticalBias;

    public Alignments(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    public static final HorizontalAlignment START = new HorizontalAlignment(-1.0F);
    public static final HorizontalAlignment CENTER_HORIZONTALLY = new HorizontalAlignment(0.0F);
    public static final HorizontalAlignment END = new HorizontalAlignment(1.0F);
    public static final VerticalAlignment TOP = new VerticalAlignment(-1.0F);
    public static final VerticalAlignment CENTER_VERTICALLY = new VerticalAlignment(0.0F);
    public static final Alignments TOP_START = new Alignments(-1.0F, -1.0F);
    public static final Alignments CENTER = new Alignments(0.0F, 0.0F);

    public static final HorizontalAlignment start = START;
    public static final HorizontalAlignment centerHorizontally = CENTER_HORIZONTALLY;
    public static final VerticalAlignment top = TOP;
    public static final VerticalAlignment centerVertically = CENTER_VERTICALLY;

    /** The key of the continuation interceptor in a coroutine context. */
    public static final Alignments INTERCEPTOR_KEY = new Alignments(0.0F, 0.0F);
}
