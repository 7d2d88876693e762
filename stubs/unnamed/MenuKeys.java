package unnamed;

// Stand-in for foundation's context-menu traverse key: the key the menu's modifier nodes are found by.
public final class MenuKeys {
    public static final Object traverseKey = new Object();
}
