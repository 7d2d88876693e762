package unnamed;

// Stand-in for a draw origin passed to layer drawing.
public final class DrawOrigin {

}
