// Stands in for Compose's ChangeList under its shortened name.
package unnamed;

public final class tu {
}
