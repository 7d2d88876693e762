package unnamed;

// Stand-in for foundation's TextContextMenuSeparator: the one separator component.
public final class MenuSeparator {
    public static final MenuComponent separator = new MenuComponent("separator");
}
