package unnamed;

// Stand-in for Compose's ImageVector: an icon; only its name is kept, nothing is drawn.
public class ImageVector {
    public final String name;

    public ImageVector(String name) {
        this.name = name;
    }
}
