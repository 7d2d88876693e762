package unnamed;

// Stand-in for Compose's LazyListState: the first visible item; process(index) scrolls to an item.
public class ItemProcessor {
    /** Modifiers the list adds to itself (remeasurement, layout waiting, beyond-bounds). */
    public final Modifier l = EmptyModifier.INSTANCE;
    public final Modifier m = EmptyModifier.INSTANCE;
    public final Extras n = new Extras();
    /** Scroll interactions, the prefetch state and the item animator. */
    public final InteractionTracker o = new InteractionTracker();
    public Object g;
    public Object p;
    public int firstVisibleItemIndex;

    /** Extra list parts: the beyond-bounds modifier. */
    public static final class Extras {
        public final Modifier i = EmptyModifier.INSTANCE;
    }

    /** Scrolls to the item at this index. */
    public void process(int index) {
        // Set at once, with no layout; Compose's scrollToItem suspends and remeasures the list.
        firstVisibleItemIndex = index;
    }
}
