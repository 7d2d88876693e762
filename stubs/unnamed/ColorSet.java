package unnamed;

// Stand-in for material3's ColorScheme; see ThemeColors.
public class ColorSet extends ColorScheme {
}
