package unnamed;

// Stand-in for foundation's no-op overscroll effect.
public final class NoDragEffect implements WrapEffect {
    public static final NoDragEffect INSTANCE = new NoDragEffect();
}
