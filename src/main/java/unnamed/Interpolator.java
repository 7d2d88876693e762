/*
 * Computes a long value between start and end for a given timeline.
 */
package unnamed;

public interface Interpolator {
    long interpolate(long start, long end, Timeline timeline);
}
