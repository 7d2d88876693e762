// Stands in for Compose's ScrollObservationScope: the list of scopes it belongs to.
package unnamed;

import java.util.List;

public final class ScrollScope {
    public final List allScopes;

    public ScrollScope(List allScopes) {
        this.allScopes = allScopes;
    }
}
