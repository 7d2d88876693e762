// Stands in for Compose's ChangeList.
package unnamed;

public final class ChangeList {
}
