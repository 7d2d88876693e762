package unnamed;

// Stand-in for merged effect lambdas. Kind 27 applies a callback to a node (the value is Unit).
// Kind 13 is the DisposableEffect of a SaveableStateHolder entry; here it has nothing to undo.
public final class EffectLambda implements Function2, kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public EffectLambda(int kind, Object a) {
        this(a, null, null, kind);
    }

    public EffectLambda(Object a, Object b, Object c, int kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object invoke(Object node, Object value) {
        ((kotlin.jvm.functions.Function1) a).invoke(node);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope) {
        // Ignores scope and kind and returns null, while Compose's DisposableEffect block must
        // return a non-null DisposableEffectResult.
        return null;
    }
}
