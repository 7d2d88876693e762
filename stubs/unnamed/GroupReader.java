package unnamed;

// Stand-in for Compose's SlotReader as the provider code reads it: the group after the
// composer's current position, with its data and slots.
public final class GroupReader {
    private final Composer composer;
    /** Kept for the callers, which pass them back; the reader always reads the next group. */
    public int currentGroup;
    public int b;
    public int parent = -1;

    public GroupReader(Composer composer) {
        this.composer = composer;
    }

    /** The data kept with the next group: its local map, or the current one when there is none. */
    public Object b(int group, int index) {
        Composer.Group next = composer.nextChild();
        return next != null && next.aux != null ? next.aux : composer.currentLocalMap();
    }

    /** The slot at index in the next group: a local map, or the empty map when there is none. */
    public Object groupGet(int group, int index) {
        Composer.Group next = composer.nextChild();
        // Compose's SlotReader returns whatever the slot holds, and Composer.Empty past the
        // group's slots; here both cases give LocalMap.EMPTY.
        if (next != null && index < next.slots.size() && next.slots.get(index) instanceof LocalMap) {
            return next.slots.get(index);
        }
        return LocalMap.EMPTY;
    }

    /** Keeps the next group as it is and returns how many nodes it holds. */
    public int skipGroup() {
        return composer.skipGroup();
    }
}
