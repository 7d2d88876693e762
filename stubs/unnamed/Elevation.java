package unnamed;

// Stand-in for the overscroll effect parameter of LazyColumn (ComposeUtil names it Elevation); nothing is drawn.
public interface Elevation {
}
