/*
 * Creates a product from the given product spec.
 */
package unnamed;

public interface Factory {
    Product create(ProductSpec spec);
}
