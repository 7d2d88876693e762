// Stands in for Compose's cursor Brush.
package unnamed;

public interface CursorBrush {
}
