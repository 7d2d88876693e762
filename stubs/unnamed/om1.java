// Stands in for Compose's LayoutCoordinates under its shortened name.
package unnamed;

public interface om1 {
}
