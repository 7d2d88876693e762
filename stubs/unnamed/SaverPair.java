package unnamed;

// Stand-in for Compose's Saver made of a save function (scope, value) and a restore function.
public final class SaverPair {
    public final int kind;
    public final kotlin.jvm.functions.Function2 save;
    public final kotlin.jvm.functions.Function1 restore;

    public SaverPair(int kind, Object save, Object restore) {
        this.kind = kind;
        this.save = (kotlin.jvm.functions.Function2) save;
        this.restore = (kotlin.jvm.functions.Function1) restore;
    }

    public Object save(Object scope, Object value) {
        return save.invoke(scope, value);
    }

    public Object restore(Object saved) {
        return restore.invoke(saved);
    }
}
