// Stand-in for material3's FloatingActionButtonElevationAnimatable: the FAB's shadow elevation; it reaches its target at once.
package unnamed;

public final class ElevationAnimator {
    public final float base;
    public final float pressed;
    public final float hovered;
    public final float focused;
    public final Animatable animatable;

    public ElevationAnimator(float base, float pressed, float hovered, float focused) {
        this.base = base;
        this.pressed = pressed;
        this.hovered = hovered;
        this.focused = focused;
        this.animatable = new Animatable(base);
    }

    /** Sets the shown elevation. */
    public void snapTo(float target) {
        animatable.holder.current.setValue(new DpValue(target));
    }

    /** The animated value (Compose's Animatable). */
    public static final class Animatable {
        public final Holder holder;

        public Animatable(float initial) {
            this.holder = new Holder(initial);
        }
    }

    /** The animation state: current holds a DpValue. */
    public static final class Holder {
        public final MutableState current;

        public Holder(float initial) {
            this.current = RuntimeSupport.mutableStateOf(new DpValue(initial));
        }
    }
}
