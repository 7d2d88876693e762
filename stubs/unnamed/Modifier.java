package unnamed;

// Stand-in for Compose's Modifier: an ordered chain of elements; elements that carry what a person sees or does write it into the node.
import java.util.ArrayList;
import java.util.List;

public interface Modifier {
    /** This modifier followed by the other one. */
    default UiModifier then(Modifier other) {
        if (other == null || other == EmptyModifier.INSTANCE) {
            return this instanceof UiModifier ? (UiModifier) this : new Combined(this, EmptyModifier.INSTANCE);
        }
        return new Combined(this, other);
    }

    /** Adds this modifier's elements, in order, to the list. */
    default void collect(List<Modifier> out) {
        out.add(this);
    }

    /** Writes what this element carries into the node; most elements carry nothing. */
    default void applyTo(TreeNode node) {
    }

    /** The elements of a modifier, in order. */
    static List<Modifier> elements(Modifier modifier) {
        List<Modifier> out = new ArrayList<>();
        if (modifier != null) modifier.collect(out);
        return out;
    }

    /** Two modifiers one after the other. */
    final class Combined implements UiModifier {
        public final Modifier outer;
        public final Modifier inner;

        public Combined(Modifier outer, Modifier inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public void collect(List<Modifier> out) {
            outer.collect(out);
            inner.collect(out);
        }
    }
}
