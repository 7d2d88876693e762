package unnamed;

// Stand-in for Compose's ComposableLambdaImpl under the name the chat code uses.
public final class CachedLambda extends ComposableLambda {
    public CachedLambda(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
