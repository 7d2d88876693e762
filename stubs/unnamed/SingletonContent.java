package unnamed;

// Stand-in for two of Compose's ComposableSingletons blocks: they emit nothing.
public final class SingletonContent implements Function2 {
    public final int kind;

    public SingletonContent(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
