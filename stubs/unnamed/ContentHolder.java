package unnamed;

// Stand-in for Compose's LaunchedEffectImpl: runs block(scope, continuation) as a coroutine in
// the given context from when it is remembered until it is forgotten.
public final class ContentHolder implements RememberObserver {
    public final kotlin.coroutines.CoroutineContext context;
    public final kotlin.jvm.functions.Function2 block;
    private CoroutineScopeHolder scope;

    public ContentHolder(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block) {
        this.context = context;
        this.block = block;
    }

    @Override
    public void onRemembered() {
        scope = new CoroutineScopeHolder(context);
        scope.launch(block);
    }

    @Override
    public void onForgotten() {
        if (scope != null) scope.cancel();
        scope = null;
    }

    @Override
    public void onAbandoned() {
        onForgotten();
    }
}
