package unnamed;

// Stand-in for Compose's ImageVector under the name the settings rows use; see VectorIcon.
public class IconImage extends ImageVector {
    public IconImage(String name) {
        super(name);
    }
}
