// Stands in for Compose's CacheDrawScope: the drawing target and the block drawn on it.
package unnamed;

public final class DrawCacheScope {
    public final DrawTarget target;

    public DrawCacheScope(DrawTarget target) {
        this.target = target;
    }

    /** Nothing is drawn: the draw block is handed back as the result. */
    public Object drawWith(DrawLambda block) {
        return block;
    }
}
