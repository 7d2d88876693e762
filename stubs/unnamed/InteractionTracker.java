package unnamed;

// Stand-in for Compose's MutableInteractionSource; nothing is tracked.
public final class InteractionTracker {

}
