package unnamed;

// Stand-in for Compose's DisposableEffectImpl: runs the effect when remembered; what it returns
// (a kotlin Function0 or a Runnable) runs when it is forgotten.
public final class Function0Holder implements RememberObserver {
    public final kotlin.jvm.functions.Function1 effect;
    private Object onDispose;

    public Function0Holder(kotlin.jvm.functions.Function1 effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        onDispose = effect.invoke(this);
    }

    @Override
    public void onForgotten() {
        Object dispose = onDispose;
        onDispose = null;
        if (dispose instanceof kotlin.jvm.functions.Function0) {
            ((kotlin.jvm.functions.Function0<?>) dispose).invoke();
        } else if (dispose instanceof Runnable) {
            ((Runnable) dispose).run();
        }
    }

    @Override
    public void onAbandoned() {
    }
}
