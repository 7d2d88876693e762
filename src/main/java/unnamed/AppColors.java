package unnamed;

// The app's colour scheme as the settings screens read it: the one scheme in the colour local (see ThemeColors).
public final class AppColors extends ColorSet {
}
