// Stands in for Compose's Clipboard interface.
package unnamed;

public interface Clipboard {
}
