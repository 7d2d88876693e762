package unnamed;

// Stand-in for Compose's ImageVector; see VectorIcon.
public class IconImage extends ImageVector {
    public IconImage(String name) {
        super(name);
    }
}
