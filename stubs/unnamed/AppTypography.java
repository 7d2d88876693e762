package unnamed;

// Stand-in for material3's Typography; see TypographySet.
public final class AppTypography extends TypographySet {
}
