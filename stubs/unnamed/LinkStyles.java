// Stands in for Compose's TextLinkStyles.
package unnamed;

public interface LinkStyles {
}
