// Stands in for Compose's RememberObserver.
package unnamed;

public interface ResourceRef extends RememberObserver {
}
