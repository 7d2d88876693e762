// Stands in for Compose's ClipboardManager under its shortened name.
package unnamed;

public interface jy {
}
