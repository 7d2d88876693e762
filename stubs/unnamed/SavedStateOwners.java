// Stands in for androidx.savedstate.ViewTreeSavedStateRegistryOwner.
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.welderen.app.R;

/**
 * Finds the saved-state owner of a view tree.
 */
public abstract class SavedStateOwners {
    /** The owner tagged on view or its nearest parent that has one, or null. */
    public static SavedStateSource findSavedStateRegistryOwner(View view) {
        while (view != null) {
            Object owner = view.getTag(R.id.view_tree_saved_state_registry_owner);
            if (owner instanceof SavedStateSource) {
                return (SavedStateSource) owner;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
