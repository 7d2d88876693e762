// Stands in for androidx SavedStateHandle's saved-state provider lambda (kind 2): the values to save.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OwnerLambda implements Thunk {
    public final int kind;
    public final ContactStore handle;

    public OwnerLambda(int kind, ContactStore handle) {
        this.kind = kind;
        this.handle = handle;
    }

    @Override
    public Object invoke() {
        // A copy of the regular values, as the handle saves them.
        return new LinkedHashMap((Map) handle.first);
    }
}
