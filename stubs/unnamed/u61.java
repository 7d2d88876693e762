// Stands in for the lazy-list item scope part of the item provider under its shortened name.
package unnamed;

public final class u61 {
}
