package unnamed;

// Stand-in for ComposeUiNode's one-time node set-up.
public final class KeyHashApplier extends NodeHook {
}
