package unnamed;

// Stand-in for material3's Scaffold; see ScaffoldLayouts.
public final class ScaffoldViews extends ScaffoldLayouts {
}
