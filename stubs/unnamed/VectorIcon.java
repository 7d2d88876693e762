package unnamed;

import java.util.List;

// Stand-in for Compose's ImageVector as the builders make it: its name, sizes and paths. Nothing is drawn.
public class VectorIcon extends IconImage {
    public final float defaultWidth;
    public final float defaultHeight;
    /** Each path: its commands and its fill. */
    public final List<Object[]> paths;

    public VectorIcon(String name, float defaultWidth, float defaultHeight, List<Object[]> paths) {
        super(name);
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.paths = paths;
    }
}
