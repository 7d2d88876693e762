package unnamed;

// Stand-in for ComposeUiNode's one-time node set-up under another name.
public final class KeyHashApplier extends NodeHook {
}
