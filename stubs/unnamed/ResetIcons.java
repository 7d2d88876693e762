package unnamed;

// Stand-in for a material icon holder; see IconKit.
public final class ResetIcons extends IconKit {
}
