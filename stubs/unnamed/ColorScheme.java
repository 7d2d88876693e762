package unnamed;

// Stand-in for material3's ColorScheme under the name ComposeUtil uses; see ThemeColors.
public class ColorScheme extends ThemeColors {
}
