package unnamed;

// Stand-in for Compose's clickable modifier.
public final class Clicks extends Clickables {
}
