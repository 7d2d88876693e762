package unnamed;

// Stand-in for Compose's Updater: sets node properties through the composer.
public class NodeUpdater {
    /** Applies the setter when inserting or when the value differs from the remembered one. */
    public static void set(Composer composer, Function2 setter, Object value) {
        boolean changed = composer.inserting || !java.util.Objects.equals(composer.rememberedValue(), value);
        if (changed) {
            composer.updateRememberedValue(value);
            composer.apply(setter, value);
        }
    }

    /** Sets the key hash while inserting. */
    public static void setKeyHash(Composer composer, Integer keyHash, Function2 setter) {
        if (composer.inserting) {
            composer.apply(setter, keyHash);
        }
    }

    /** Runs the one-time set-up hook. */
    public static void initialize(Composer composer, NodeHook hook) {
        composer.apply(new Function2() {
            @Override
            public Object invoke(Object node, Object unused) {
                return hook.invoke(node);
            }
        }, Unit.INSTANCE);
    }

    public static void applyKeyHash(Composer composer, NodeHook hook) {
        initialize(composer, hook);
    }
}
