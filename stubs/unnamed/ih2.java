// Stands in for Compose's cursor Brush under its shortened name.
package unnamed;

public interface ih2 {
}
