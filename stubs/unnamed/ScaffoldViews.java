package unnamed;

// Stand-in for material3's Scaffold under the name the chat code uses; see ScaffoldLayouts.
public final class ScaffoldViews extends ScaffoldLayouts {
}
