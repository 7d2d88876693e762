package unnamed;

// Stand-in for material3's ShapeKeyTokens, the ones its one caller uses.
public enum CornerSize {
    CornerExtraSmall
}
