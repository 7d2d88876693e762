package unnamed;

// Stand-in for Compose's Updater key-hash step.
public final class NodeKeys {
    public static void updateKeyHash(int keyHash, Composer composer, Function2 setter, Composer same, NodeHook hook) {
        NodeHelpers.setKeyHashAndInit(keyHash, composer, setter, same, hook);
    }
}
