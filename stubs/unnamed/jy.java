// Stands in for Compose's ClipboardManager.
package unnamed;

public interface jy {
}
