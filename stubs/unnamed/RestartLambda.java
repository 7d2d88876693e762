// Stand-in for merged restart lambdas. Kind 12: runs SaveableStateHolder.provideState again with the same key and content.
package unnamed;

public final class RestartLambda implements Action2 {
    public final SaveableStateHolder holder;
    public final Object key;
    public final ContentLambda content;
    public final int flags;
    public final int kind;

    public RestartLambda(SaveableStateHolder holder, Object key, ContentLambda content, int flags, int kind) {
        this.holder = holder;
        this.key = key;
        this.content = content;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        holder.provideState(key, content, (Composer) composer, flags | 1);
        return kotlin.Unit.INSTANCE;
    }
}
