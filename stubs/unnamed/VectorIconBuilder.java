package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose's ImageVector.Builder: collects the paths and builds the icon.
public class VectorIconBuilder {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    private final List<Object[]> paths = new ArrayList<>();

    /**
     * Tint colour, blend mode and autoMirror are ignored, and build drops the viewport; Compose's
     * ImageVector keeps all of them.
     */
    public VectorIconBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor,
                             int tintBlendMode, boolean autoMirror, int defaults) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    /** addPath(pathData, fill) with the other path values at their defaults. */
    public static VectorIconBuilder addPath(VectorIconBuilder builder, List<?> pathData, Object fill) {
        builder.paths.add(new Object[]{new ArrayList<>(pathData), fill});
        return builder;
    }

    public VectorIcon build() {
        return new VectorIcon(name, defaultWidth, defaultHeight, new ArrayList<>(paths));
    }

}
