// Stands in for Compose's Owner (AndroidComposeView): ComposeHostView is one. It has no focus and observes no reads.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public abstract class OwnerView extends ViewGroup {
    public final PlacementContext placementScope = new PlacementContext();
    public final SnapshotObserverHolder snapshotObserver = new SnapshotObserverHolder();

    public OwnerView(Context context) {
        super(context);
    }

    public FocusOwnerHost getFocusOwner() {
        return () -> null;
    }

    public PlacementContext getPlacementScope() {
        return placementScope;
    }

    public SnapshotObserverHolder getSnapshotObserver() {
        return snapshotObserver;
    }
}
