// Stands in for the lazy-list item scope part of the item provider.
package unnamed;

public final class LazyItemScope {
}
