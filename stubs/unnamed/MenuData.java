package unnamed;

// Stand-in for foundation's TextContextMenuData: the menu's components in order.
public final class MenuData {
    public final java.util.List<?> components;

    public MenuData(java.util.List<?> components) {
        this.components = components;
    }
}
