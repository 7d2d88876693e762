package unnamed;

// Stand-in for material3's ShapeKeyTokens: the shape roles StyleResolver maps onto the theme's shapes.
public enum StyleKind {
    CornerExtraLarge, CornerExtraLargeTop, CornerExtraSmall, CornerExtraSmallTop, CornerFull, CornerLarge, CornerLargeEnd,
    CornerLargeTop, CornerMedium, CornerNone, CornerSmall, CornerLargeStart, CornerMediumTop, CornerSmallTop, CornerExtraLargeBottom
}
