package unnamed;

// Stand-in for a draw scope passed to layer drawing.
public final class DrawTarget {

}
