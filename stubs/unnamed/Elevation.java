package unnamed;

// Stand-in for the overscroll effect parameter of LazyColumn; nothing is drawn.
public interface Elevation {
}
