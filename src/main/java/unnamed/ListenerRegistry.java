/*
 * Holds one volatile change observer and a copy-on-write listener set.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    public volatile ChangeObserver callback;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
}
