package unnamed;

// Stand-in for Compose's Spacer under another name.
public final class SpacerKit extends Spacers {
}
