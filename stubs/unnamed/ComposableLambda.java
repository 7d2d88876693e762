package unnamed;

// Stand-in for Compose's ComposableLambdaImpl: a composable block run in its own restart group,
// with the block's own arguments before the composer and the change flags. CachedLambda is the
// same wrapper.
public class ComposableLambda implements Function2, ContentLambda, kotlin.jvm.functions.Function3<Object, Object, Object, Object>,
        kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public final int key;
    public final Object block;
    public final boolean tracked;

    public ComposableLambda(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Ignores tracked and passes changed on as given. Compose's lambda also adds its own
        // change bits and records a restart scope so it can run again.
        Composer c = ((Composer) composer).startRestartGroup(key);
        ((kotlin.jvm.functions.Function2) block).invoke(c, changed);
        c.endRestartGroup();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        Composer c = ((Composer) composer).startRestartGroup(key);
        ((kotlin.jvm.functions.Function3) block).invoke(p1, c, changed);
        c.endRestartGroup();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        Composer c = ((Composer) composer).startRestartGroup(key);
        ((kotlin.jvm.functions.Function4) block).invoke(p1, p2, c, changed);
        c.endRestartGroup();
        return Unit.INSTANCE;
    }
}
