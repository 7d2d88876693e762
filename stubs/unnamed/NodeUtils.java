// Stands in for Compose's LayoutNode helpers: the stand-in has no lookahead scopes.
package unnamed;

public final class NodeUtils {
    public static boolean hasLookaheadRoot(TreeNode node) {
        return false;
    }
}
