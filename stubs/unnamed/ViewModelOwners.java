// Stands in for androidx.lifecycle.ViewTreeViewModelStoreOwner.
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.welderen.app.R;

/**
 * Finds the view-model owner of a view tree.
 */
public abstract class ViewModelOwners {
    /** The owner tagged on view or its nearest parent that has one, or null. */
    public static ViewModelStoreSource findViewModelStoreOwner(View view) {
        while (view != null) {
            Object owner = view.getTag(R.id.view_tree_view_model_store_owner);
            if (owner instanceof ViewModelStoreSource) {
                return (ViewModelStoreSource) owner;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
