package unnamed;

// Stand-in for material3's Icon under the name the account list uses; see IconView.
public final class IconViews extends IconView {
}
