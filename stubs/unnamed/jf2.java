// Stands in for Material3's SheetState: its value, and the draggable state whose callback confirms a value change.
package unnamed;

public final class jf2 {
    public kf2 currentValue = kf2.Hidden;
    public final Draggable c;

    public jf2(gt0 confirmValueChange) {
        c = new Draggable(confirmValueChange);
    }

    public static final class Draggable {
        public final gt0 d;

        public Draggable(gt0 confirmValueChange) {
            this.d = confirmValueChange;
        }
    }
}
