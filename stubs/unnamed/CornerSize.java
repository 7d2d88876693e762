package unnamed;

// Stand-in for material3's ShapeKeyTokens as named by its one caller.
public enum CornerSize {
    CornerExtraSmall
}
