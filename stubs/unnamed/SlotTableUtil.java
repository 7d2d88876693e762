// Stands in for Compose's slot-table group arithmetic.
package unnamed;

public final class SlotTableUtil {
    private SlotTableUtil() {
    }

    /** The index of the group's first slot: the fifth of its five ints. */
    public static int groupAddress(int group, int[] groups) {
        return groups[group * 5 + 4];
    }
}
