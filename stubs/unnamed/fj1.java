// Stands in for Compose's MutableInteractionSource under its shortened name.
package unnamed;

public interface fj1 {
}
