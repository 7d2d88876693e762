package unnamed;

// Stand-in for material3's Icon; see IconView.
public final class IconViews extends IconView {
}
