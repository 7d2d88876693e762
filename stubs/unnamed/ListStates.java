// Stand-in holder of Compose's rememberLazyListState.
package unnamed;

public final class ListStates {
    /** A list state at the first item, kept by the composition. */
    public static ListScrollState rememberListState(Composer composer) {
        // Kept by remember only; Compose's rememberLazyListState uses rememberSaveable, so its
        // position survives recreation.
        Object state = composer.rememberedValue();
        if (state == SlotMarkers.EMPTY) {
            state = new ListScrollState();
            composer.updateRememberedValue(state);
        }
        return (ListScrollState) state;
    }
}
