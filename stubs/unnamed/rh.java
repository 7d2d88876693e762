// Stands in for Compose's Modifier as BasicTextField takes it.
package unnamed;

public interface rh extends Modifier {
}
