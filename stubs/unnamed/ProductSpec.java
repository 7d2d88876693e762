// Stands in for Compose's TwoWayConverter as an animation spec's input.
package unnamed;

public interface ProductSpec {
}
