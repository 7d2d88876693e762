// Stands in for Compose's CompositionImpl as a slot-table search reads it: its slots and its parents' path.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RemeasureNode {
    public final SlotTable slotTable;
    /** The composition this one is nested in, or null at the root. */
    public final RemeasureNode parent;
    /** The group in the parent that holds this composition. */
    public final int parentGroup;

    public RemeasureNode(SlotTable slotTable, RemeasureNode parent, int parentGroup) {
        this.slotTable = slotTable;
        this.parent = parent;
        this.parentGroup = parentGroup;
    }

    /** The group path of the parent compositions, innermost first; empty at the root. */
    public List parentLabels() {
        if (parent == null) {
            return new ArrayList();
        }
        SlotReader reader = parent.slotTable.openReader();
        ArrayList keys;
        try {
            keys = Anchors.collectGroups(reader, parentGroup, null);
        } finally {
            reader.close();
        }
        keys.addAll(parent.parentLabels());
        return keys;
    }
}
