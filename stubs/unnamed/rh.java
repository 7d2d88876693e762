// Stands in for Compose's Modifier under the shortened name cn uses.
package unnamed;

public interface rh extends Modifier {
}
