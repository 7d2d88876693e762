package unnamed;

// Stand-in for material3's Typography under the name the settings screens use; see TypographySet.
public final class AppTypography extends TypographySet {
}
