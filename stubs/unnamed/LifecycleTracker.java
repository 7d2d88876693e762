// Stands in for androidx.lifecycle.LifecycleRegistry.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The lifecycle of one owner. Moving it to a new state sends each observer, one step at a time,
 * the events between the state it has seen and the new one.
 */
public final class LifecycleTracker implements ObservableLifecycle {
    /**
     * Held strongly here; LifecycleRegistry keeps its owner only through a weak reference.
     */
    public final LifecycleSource owner;
    /**
     * A plain field here: writing it tells no observer, where setting LifecycleRegistry's
     * currentState moves the lifecycle and syncs the observers.
     */
    public LifecycleState currentState = LifecycleState.INITIALIZED;
    /** Each observer with the state it has been brought to, oldest first. */
    public LinkedHashMap<LifecycleEventListener, LifecycleState> observerStates = new LinkedHashMap<>();
    private boolean syncing;

    public LifecycleTracker(LifecycleSource owner) {
        this.owner = owner;
    }

    /** Adds an observer and at once sends it the events up to the current state. */
    public final void addObserver(LifecycleEventListener observer) {
        if (observerStates.containsKey(observer)) {
            return;
        }
        observerStates.put(observer, currentState == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED);
        sync();
    }

    public final void removeObserver(LifecycleEventListener observer) {
        observerStates.remove(observer);
    }

    /** Moves to the state that follows event and tells the observers. */
    public final void handleLifecycleEvent(LifecycleEvent event) {
        // No thread check is made; a LifecycleRegistry made with an owner throws when called off
        // the main thread.
        LifecycleState next = event.getTargetState();
        if (currentState == next) {
            return;
        }
        if (currentState == LifecycleState.INITIALIZED && next == LifecycleState.DESTROYED) {
            throw new IllegalStateException("no event down from " + currentState + " in component " + owner);
        }
        currentState = next;
        sync();
        if (currentState == LifecycleState.DESTROYED) {
            // A destroyed lifecycle keeps no observers.
            observerStates = new LinkedHashMap<>();
        }
    }

    // Brings every observer to the current state: observers above it step down newest first,
    // observers below it step up oldest first. Calls made by observers while this runs only
    // change the maps; the loop picks them up.
    private void sync() {
        if (syncing) {
            return;
        }
        syncing = true;
        try {
            boolean moved = true;
            while (moved) {
                moved = false;
                ArrayList<LifecycleEventListener> observers = new ArrayList<>(observerStates.keySet());
                for (int i = observers.size() - 1; i >= 0; i--) {
                    moved |= step(observers.get(i), false);
                }
                for (LifecycleEventListener observer : observers) {
                    moved |= step(observer, true);
                }
            }
        } finally {
            syncing = false;
        }
    }

    // Sends observer one event towards the current state in the given direction, if it is still
    // registered and behind in that direction.
    private boolean step(LifecycleEventListener observer, boolean up) {
        LifecycleState state = observerStates.get(observer);
        if (state == null) {
            return false;
        }
        int order = state.compareTo(currentState);
        if (up ? order >= 0 : order <= 0) {
            return false;
        }
        LifecycleEvent event = up ? LifecycleEvent.upFrom(state) : LifecycleEvent.downFrom(state);
        if (event == null) {
            return false;
        }
        observerStates.put(observer, event.getTargetState());
        observer.onStateChanged(owner, event);
        return true;
    }
}
