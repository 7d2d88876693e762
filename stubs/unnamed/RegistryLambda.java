// Stand-in for the restore half (kind 17) of the saver of Compose's LazySaveableStateHolder: a registry under the parent, holding the restored values.
package unnamed;

import java.util.Map;

public final class RegistryLambda implements Action1 {
    public final int kind;
    public final StateRegistry parent;
    public final SaveableStateHolder holder;

    public RegistryLambda(int kind, StateRegistry parent, SaveableStateHolder holder) {
        this.kind = kind;
        this.parent = parent;
        this.holder = holder;
    }

    /** (restored map of values). */
    @Override
    public Object invoke(Object restored) {
        return new SaveableState(parent, (Map) restored, holder);
    }
}
