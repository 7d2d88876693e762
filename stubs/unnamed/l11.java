// Stands in for kotlin.ranges.IntRange (see j11).
package unnamed;

public final class l11 extends j11 {
    public l11(int first, int last) {
        super(first, last);
    }
}
