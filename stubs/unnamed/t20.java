// Stands in for Compose's ComposerChangeListWriter: the change list written to and the implicit-root flag.
package unnamed;

public final class t20 {
    public ChangeList b;
    public boolean e;
}
