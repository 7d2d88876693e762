package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.UUID;

// Stand-in holder of activity-compose's rememberLauncherForActivityResult.
public final class ComposeHelpers {
    /**
     * A launcher registered with the activity's result registry while the composition keeps it;
     * results go to the callback of the latest pass.
     */
    public static ActivityLauncher rememberLauncher(ResultContract contract, kotlin.jvm.functions.Function1 callback, Composer composer) {
        MutableState latest = RuntimeSupport.rememberUpdatedState(callback, composer);
        Object holder = composer.rememberedValue();
        if (holder == SlotMarkers.EMPTY) {
            // Finds the registry through the context's activity. Compose reads it from
            // LocalActivityResultRegistryOwner.
            Context context = (Context) composer.consume(LocalContext.KEY);
            while (!(context instanceof BaseActivity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            ResultRegistry registry = ((BaseActivity) context).activityResultRegistry;
            // The key is only remembered, so a rebuilt composition makes a new one. Compose keeps
            // it with rememberSaveable so it survives recreation.
            holder = new Registration(new ActivityLauncher(registry, UUID.randomUUID().toString(), contract, 0), latest);
            composer.updateRememberedValue(holder);
        }
        return ((Registration) holder).launcher;
    }

    /** Keeps the launcher's key registered from when it is remembered until it is forgotten. */
    static final class Registration implements RememberObserver {
        final ActivityLauncher launcher;
        final MutableState callback;

        Registration(ActivityLauncher launcher, MutableState callback) {
            this.launcher = launcher;
            this.callback = callback;
        }

        @Override
        public void onRemembered() {
            ResultRegistry registry = launcher.registry;
            registry.registerKey(launcher.key);
            registry.keyToCallback.put(launcher.key, new ResultObserver(registry, launcher.key,
                    result -> ((kotlin.jvm.functions.Function1) callback.getValue()).invoke(result), launcher.contract));
        }

        @Override
        public void onForgotten() {
            launcher.registry.unregister(launcher.key);
        }

        @Override
        public void onAbandoned() {
        }
    }
}
