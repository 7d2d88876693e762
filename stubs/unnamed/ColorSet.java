package unnamed;

// Stand-in for material3's ColorScheme under the name the chat code uses; see ThemeColors.
public class ColorSet extends ColorScheme {
}
