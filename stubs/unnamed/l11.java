// Stands in for kotlin.ranges.IntRange under its other shortened name (see j11).
package unnamed;

public final class l11 extends j11 {
    public l11(int first, int last) {
        super(first, last);
    }
}
