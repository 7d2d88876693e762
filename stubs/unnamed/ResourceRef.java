// Stands in for Compose's RememberObserver under the name ResourceHandle holds it by.
package unnamed;

public interface ResourceRef extends RememberObserver {
}
