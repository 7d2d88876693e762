package unnamed;

// Stand-in for Compose's ComposableLambdaImpl: a composable block run in its own restart group.
public final class ComposableLambda implements Function2 {
    public final int key;
    public final Function2 block;
    public final boolean tracked;

    public ComposableLambda(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = (Function2) block;
        this.tracked = tracked;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = ((Composer) composer).startRestartGroup(key);
        block.invoke(c, changed);
        c.endRestartGroup();
        return Unit.INSTANCE;
    }
}
