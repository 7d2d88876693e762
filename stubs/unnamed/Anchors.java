// Stands in for the Compose tooling helper that lists the groups from a location up to the root.
package unnamed;

import java.util.ArrayList;

public final class Anchors {
    private Anchors() {
    }

    /**
     * The keys of the group and of each parent up to the root, innermost first. The slot index is
     * part of the location, not of the path, so it is not listed.
     */
    public static ArrayList collectGroups(SlotReader reader, int group, Integer slot) {
        ArrayList keys = new ArrayList();
        for (int current = group; current >= 0; current = reader.groups[current * 5 + 2]) {
            keys.add(reader.groups[current * 5]);
        }
        return keys;
    }
}
