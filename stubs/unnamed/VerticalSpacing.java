package unnamed;

// Stand-in for Compose's Arrangement.Top.
public final class VerticalSpacing implements VerticalArrangement {
}
