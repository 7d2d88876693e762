package unnamed;

// Stand-in for Compose's Spacer.
public final class SpacerKit extends Spacers {
}
