// Stands in for Material3's SheetState: its value, and the draggable state whose callback confirms a value change.
package unnamed;

public final class BottomSheetState {
    /**
     * Always starts Hidden, unlike Material3's SheetState, which is given its initial value.
     */
    public SheetValue currentValue = SheetValue.Hidden;
    public final Draggable anchoredDraggableState;

    public BottomSheetState(Function1 confirmValueChange) {
        anchoredDraggableState = new Draggable(confirmValueChange);
    }

    public static final class Draggable {
        public final Function1 confirmValueChange;

        public Draggable(Function1 confirmValueChange) {
            this.confirmValueChange = confirmValueChange;
        }
    }
}
