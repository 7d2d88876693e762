package unnamed;

// Stand-in for Compose's Modifier companion: the empty modifier.
import java.util.List;

public class ModifierRoot implements UiModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    ModifierRoot() {
    }

    @Override
    public UiModifier then(Modifier other) {
        if (other instanceof UiModifier) return (UiModifier) other;
        // Compose returns other itself, but here a plain Modifier gets wrapped.
        return other == null ? this : new Combined(other, this);
    }

    @Override
    public void collect(List<Modifier> out) {
    }
}
