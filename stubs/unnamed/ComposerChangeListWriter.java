// Stands in for Compose's ComposerChangeListWriter: the change list written to and the implicit-root flag.
package unnamed;

public final class ComposerChangeListWriter {
    public ChangeList changeList;
    public boolean implicitRootStart;
}
