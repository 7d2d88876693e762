/*
 * Declares an owner accessor, integer unit conversions, and measuring a long into item info.
 */
package unnamed;

public interface DensityScope {

    Object getOwner();

    int roundToPx(int flags);

    int toPx(int value);

    int toSp(int flags);

    int toDp(int flags);

    LazyItemInfo measure(long value);

}
