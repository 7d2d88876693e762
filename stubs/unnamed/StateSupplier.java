// Stand-in for Compose's merged state factories: kind 18 makes a SaveableStateHolder with nothing saved (rememberSaveableStateHolder), kind 20 a ScrollState at 0 (rememberScrollState).
package unnamed;

import java.util.LinkedHashMap;

public final class StateSupplier implements UnitCallback {
    public final int kind;

    public StateSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 18) {
            return new SaveableStateHolder(new LinkedHashMap());
        }
        return new ScrollPosition(0);
    }
}
