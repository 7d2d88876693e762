// Stands in for androidx.activity's BackEventCompat: one step of a predictive back gesture (no members are read).
package unnamed;

/**
 * Lacks BackEventCompat's touch position, progress and swipe edge.
 */
public final class BackGesture {
}
