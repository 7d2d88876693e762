package unnamed;

// Stand-in for Compose's Updater under another name.
public final class Updaters extends NodeUpdater {
    public static void apply(Composer composer, NodeHook hook) {
        initialize(composer, hook);
    }
}
