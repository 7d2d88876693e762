// Stand-in holder of androidx.collection's shared empty long array, the one new scatter maps start from.
package unnamed;

public final class LongArrays {
    public static final long[] values = new long[0];
}
