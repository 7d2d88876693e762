// Stands in for Compose's Clipboard interface under its shortened name.
package unnamed;

public interface iy {
}
