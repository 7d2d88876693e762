// Stands in for Compose's AnimationSpec: a Factory whose create gives the vectorized spec.
package unnamed;

public interface AnimationSpec extends Factory {
}
