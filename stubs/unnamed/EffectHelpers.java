package unnamed;

// Stand-in holder of Compose's effect functions: LaunchedEffect,
// rememberCoroutineScope, CompositionLocalProvider, and kotlin's function-arity check.
public final class EffectHelpers {
    /** Runs block as a coroutine while the composition keeps it; a new key restarts it. */
    public static void launchedEffect(Composer composer, Object block, Object key) {
        boolean changed = composer.changed(key);
        Object effect = composer.rememberedValue();
        if (changed || effect == SlotMarkers.EMPTY) {
            composer.updateRememberedValue(new ContentHolder(composer.applyContext(), (kotlin.jvm.functions.Function2) block));
        }
    }

    public static void launchedEffect2(Object key1, Object key2, Object block, Composer composer) {
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object effect = composer.rememberedValue();
        if (changed || effect == SlotMarkers.EMPTY) {
            composer.updateRememberedValue(new ContentHolder(composer.applyContext(), (kotlin.jvm.functions.Function2) block));
        }
    }

    /** A coroutine scope on the main thread, cancelled when the composition forgets it. */
    public static CoroutineHolder rememberScope(Composer composer) {
        // A new holder is made on every call, and nothing is remembered in the composer, unlike
        // Compose's rememberCoroutineScope, which keeps one scope across recompositions.
        return new CoroutineHolder(composer.applyContext());
    }

    public static void provideLocal(LocalBinding binding, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        RuntimeSupport.provide(new LocalBinding[]{binding}, content, composer, changed);
    }

    /** Throws ClassCastException unless the function takes that many arguments. */
    public static Object checkArity(int arity, Object function) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
