// Stands in for Compose's ComposerChangeListWriter under its shortened name: the change list written to (b) and the implicit-root flag (e).
package unnamed;

public final class t20 {
    public ChangeList b;
    public boolean e;
}
