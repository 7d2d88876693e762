// Stands in for androidx.savedstate.SavedStateRegistryOwner.
package unnamed;

/**
 * Marks the owner of the saved state of a view tree; found through the view tag
 * R.id.view_tree_saved_state_registry_owner.
 */
public interface SavedStateSource {
}
