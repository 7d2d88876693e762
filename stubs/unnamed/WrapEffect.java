package unnamed;

// Stand-in for foundation's OverscrollEffect type.
public interface WrapEffect {
}
