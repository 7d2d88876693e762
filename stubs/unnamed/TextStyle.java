// Stands in for Compose's TextStyle as BasicTextField takes it.
package unnamed;

public interface TextStyle {
}
