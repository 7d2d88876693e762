package unnamed;

// Stand-in for Compose's Updater.
public final class Updaters extends NodeUpdater {
    public static void apply(Composer composer, NodeHook hook) {
        initialize(composer, hook);
    }
}
