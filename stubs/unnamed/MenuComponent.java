package unnamed;

// Stand-in for foundation's TextContextMenuComponent: one item of a text context menu, known by its key.
public class MenuComponent {
    public final Object key;

    public MenuComponent(Object key) {
        this.key = key;
    }
}
