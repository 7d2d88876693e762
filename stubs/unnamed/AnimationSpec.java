// Stands in for Compose's AnimationSpec, which Factory also names (its create is vectorize).
package unnamed;

public interface AnimationSpec extends Factory {
}
