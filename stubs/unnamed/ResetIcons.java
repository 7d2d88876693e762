package unnamed;

// Stand-in for a material icon holder under the name the settings screen uses; see IconKit.
public final class ResetIcons extends IconKit {
}
