package unnamed;

// Stand-in for Compose's ComposableLambdaImpl.
public final class CachedLambda extends ComposableLambda {
    public CachedLambda(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
