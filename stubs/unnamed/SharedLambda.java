package unnamed;

// Stand-in for a merged default-value lambda: kind 24 is LocalShapes' default (StyleResolver.LocalStyles):
// no theme provides one, so it gives the default set.
public final class SharedLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public SharedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 24 ? new StyleSet() : null;
    }
}
