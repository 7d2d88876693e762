// Stands in for Compose's SlotReader over a SlotTable.
package unnamed;

public final class SlotReader {
    public final SlotTable table;
    public final int[] groups;
    public final int groupsSize;
    public final int slotsSize;
    public boolean closed;

    public SlotReader(SlotTable table) {
        this.table = table;
        this.groups = table.groups;
        this.groupsSize = table.size;
        this.slotsSize = table.slots.length;
    }

    public boolean isNode(int group) {
        return (groups[group * 5 + 1] & SlotTable.NODE) != 0;
    }

    public Object node(int group) {
        return isNode(group) ? table.slots[SlotTableUtil.groupAddress(group, groups)] : null;
    }

    /** The slot at index in the group, counted from the group's first slot. */
    public Object slot(int group, int index) {
        return table.slots[SlotTableUtil.groupAddress(group, groups) + index];
    }

    public void close() {
        // This only sets the flag, while Compose's reader also tells its table that it has closed.
        closed = true;
    }
}
