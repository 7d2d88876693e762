// Stands in for Compose's MutableVector of pending callbacks (Function1s).
package unnamed;

import java.util.ArrayList;

public final class CallbackList extends ArrayList<Object> {
}
