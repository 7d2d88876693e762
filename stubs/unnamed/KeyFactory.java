package unnamed;

// Stand-in for the save half of five Compose Savers: the value is kept as it is.
public final class KeyFactory implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;

    public KeyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        return value;
    }
}
