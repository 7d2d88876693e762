package unnamed;

// Stand-in for Compose's CompositionLocalMap type under the name OnboardingScreens uses.
public interface CompositionLocalMap {
}
