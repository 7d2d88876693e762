// Stands in for a Compose object that keeps a list of listeners.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListenerHolder {
    public final List listeners = new ArrayList();
}
