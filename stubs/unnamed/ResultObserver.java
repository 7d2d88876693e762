// Stands in for the LifecycleEventObserver that androidx ActivityResultRegistry.register adds per key.
package unnamed;

import android.app.Instrumentation;

import kotlin.jvm.functions.Function1;

/**
 * Delivers the results for key to callback while the owner is started: on start it takes the
 * callback in and hands over any result that came while stopped; on stop it takes it out; on
 * destroy it unregisters the key.
 */
public final class ResultObserver implements LifecycleEventListener {
    public final ResultRegistry registry;
    public final String key;
    public final Function1<Object, Object> callback;
    public final ResultContract contract;

    public ResultObserver(ResultRegistry registry, String key, Function1<Object, Object> callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        switch (event) {
            case ON_START: {
                registry.keyToCallback.put(key, this);
                Instrumentation.ActivityResult pending = registry.pendingResults.remove(key);
                if (pending != null) {
                    callback.invoke(contract.parseResult(pending.getResultCode(), pending.getResultData()));
                }
                return;
            }
            case ON_STOP:
                registry.keyToCallback.remove(key);
                return;
            case ON_DESTROY:
                registry.unregister(key);
                return;
            default:
                return;
        }
    }
}
