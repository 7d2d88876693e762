package unnamed;

// Stand-in for a material icon holder; see IconKit.
public final class AccountIcons extends IconKit {
}
