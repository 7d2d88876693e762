// Stands in for Compose's VectorizedAnimationSpec.
package unnamed;

public interface Product {
}
