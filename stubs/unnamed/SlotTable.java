// Stands in for Compose's SlotTable: groups of five ints (key, flags, parent, size, first slot) and their slots.
package unnamed;

public final class SlotTable {
    /** Flag bit of a group that holds a node; the node is its first slot. */
    public static final int NODE = 1;

    public final int[] groups;
    public final Object[] slots;
    /** The number of groups. */
    public final int size;

    public SlotTable(int[] groups, Object[] slots) {
        this.groups = groups;
        this.slots = slots;
        this.size = groups.length / 5;
    }

    public SlotReader openReader() {
        return new SlotReader(this);
    }
}
