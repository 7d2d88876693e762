/*
 * Callback for an AccessibilityHelper with two behaviours chosen by kind. Kind 0 asks the helper
 * view's parent to send the given AccessibilityEvent and returns its boolean result. Any other
 * kind starts observing reads for a ScrollScope.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class ViewActionLambda extends BaseLambda implements Callback {
    public final int kind;
    public final AccessibilityHelper owner;

    public ViewActionLambda(AccessibilityHelper owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                final AccessibilityEvent event = (AccessibilityEvent) arg;
                final AccessibilityHelper helper = this.owner;
                final View view = helper.view;
                return view.getParent()
                        .requestSendAccessibilityEvent(view, event);
            }
            default: {
                final ScrollScope scope = (ScrollScope) arg;
                final AccessibilityHelper helper = this.owner;
                // Scopes no longer in allScopes are ignored and only Unit is returned.
                if (scope.allScopes.contains(scope)) {
                    final SnapshotObserverHolder snapshotObserver = owner.view.getSnapshotObserver();
                    // The observer gets the scope, helper.scrollCallback and a ScrollLambda bound
                    // to scope and helper.
                    snapshotObserver.observer.observeReads(scope, helper.scrollCallback, new ScrollLambda(1, scope, helper));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
