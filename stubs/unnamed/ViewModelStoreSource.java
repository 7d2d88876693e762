// Stands in for androidx.lifecycle.ViewModelStoreOwner.
package unnamed;

/**
 * Marks the owner of the view models of a view tree; found through the view tag
 * R.id.view_tree_view_model_store_owner.
 */
public interface ViewModelStoreSource {
}
