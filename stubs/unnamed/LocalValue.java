// Stands in for a composition-local value Locals reads so that LocalValues loads first (no members are called).
package unnamed;

public final class LocalValue {
}
