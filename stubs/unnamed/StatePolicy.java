package unnamed;

import java.util.Objects;

// Stand-in for Compose's SnapshotMutationPolicy; its one value is structural equality.
public final class StatePolicy {
    public static final StatePolicy STRUCTURAL_EQUALITY = new StatePolicy();

    public boolean equivalent(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
