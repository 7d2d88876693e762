// Stands in for the list source of SuspendBlock state 18 under its shortened name (what it is is unclear): c gives the m20 list after an Integer.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class qq1 {
    public List c(Integer after) {
        return Collections.emptyList();
    }
}
