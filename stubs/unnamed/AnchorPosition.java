package unnamed;

// Stand-in for foundation's selection Direction.
public enum AnchorPosition {
    BEFORE,
    ON,
    AFTER
}
