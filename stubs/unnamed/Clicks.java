package unnamed;

// Stand-in for Compose's clickable modifier under another name.
public final class Clicks extends Clickables {
}
