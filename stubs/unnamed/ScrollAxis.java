package unnamed;

// Stand-in for Compose's Orientation as a scroll axis.
public enum ScrollAxis {
    Vertical,
    Horizontal
}
