package unnamed;

// Stand-in for foundation's WindowInsetsHolder cache per view.
import java.util.WeakHashMap;

public final class InsetsCache {
    public static final WeakHashMap<Object, InsetsAccess> VIEW_INSETS = new WeakHashMap<>();
}
