package unnamed;

// Stand-in for the restore half of five Compose Savers: the saved value is the value.
public final class KeyComparator implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;

    public KeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        return saved;
    }
}
