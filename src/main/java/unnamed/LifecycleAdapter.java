/*
 * Adapts lifecycle events to four kinds of receivers, with kind fixed by the constructor used.
 * Kind 0 drives callback objects plus an optional chained listener, kind 1 is a one-shot start
 * hook, kind 2 toggles a task on start and stop, and kind 3 runs handlers found through a
 * per-class CallbackInfo. What source and observer hold depends on kind, so each branch casts them
 * back to the types its constructor stored.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleAdapter implements LifecycleEventListener {
    public final Object observer;
    public final Object source;
    public final int kind;

    /**
     * Uses the CallbackInfo cached for the source's class, and asks the cache to create one when
     * none is found.
     */
    public LifecycleAdapter(ReflectiveObserver source) {
        this.kind = 3;
        this.source = source;
        CallbackInfoCache infoCache = CallbackInfoCache.instance;
        Class sourceClass = source.getClass();
        CallbackInfo info = infoCache.infoByClass.get(sourceClass);
        if(info == null) {
            info = infoCache.createInfo(sourceClass, null);
        }

        this.observer = info;
    }

    public LifecycleAdapter(KeyRecord observer, ObservableLifecycle source) {
        this.kind = 1;
        this.source = source;
        this.observer = observer;
    }

    /**
     * The fields are stored crosswise here: source holds the task and observer holds the
     * lifecycle, and the ON_DESTROY branch relies on this.
     */
    public LifecycleAdapter(ActivatableTask observer, TaskOptions options, ObservableLifecycle source) {
        this.kind = 2;
        this.source = observer;
        this.observer = source;
    }

    public LifecycleAdapter(LifecycleCallbacks observer, LifecycleEventListener lifecycleObserver) {
        super();
        this.kind = 0;
        this.source = observer;
        this.observer = lifecycleObserver;
    }

    @Override
    public void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        switch(this.kind){
            case 0:{
                LifecycleCallbacks callbacks = (LifecycleCallbacks)this.source;
                switch(event){
                    case ON_CREATE:
                        // ON_CREATE, ON_PAUSE and ON_DESTROY call no callback; getClass only fails
                        // when callbacks is null.
                        callbacks.getClass();
                        break;
                    case ON_START:
                        callbacks.onStart(source);
                        break;
                    case ON_RESUME:
                        callbacks.onResume(source);
                        break;
                    case ON_PAUSE:
                        callbacks.getClass();
                        break;
                    case ON_STOP:
                        callbacks.onStop(source);
                        break;
                    case ON_DESTROY:
                        callbacks.getClass();
                        break;
                    case ON_ANY:
                        ExceptionFactory.throwIllegalArgumentWithMessage("ON_ANY must not been send by anybody");
                        return;
                    default:
                        ExceptionFactory.throwDefaultException();
                        return;
                }

                // After any handled event, the chained listener, if present, receives the same
                // event.
                LifecycleEventListener listener = (LifecycleEventListener)this.observer;
                if(listener != null) {
                    listener.onStateChanged(source, event);
                    return;
                }

                return;
            }
            case 1:{
                // On ON_START the adapter unregisters itself before calling onStarted, so the hook
                // fires once. All other events are ignored.
                if(event == LifecycleEvent.ON_START) {
                    ((ObservableLifecycle)this.source).removeObserver(this);
                    ((KeyRecord)this.observer).onStarted();
                    return;
                }

                return;
            }
            case 2:{
                ActivatableTask task = (ActivatableTask)this.source;
                // Only start, stop and destroy act on the task; every other event returns at once.
                switch(event){
                    case ON_START:
                        task.setActive(true);
                        break;
                    case ON_STOP:
                        task.setActive(false);
                        break;
                    case ON_DESTROY:
                        task.dispose();
                        ((ObservableLifecycle)this.observer).removeObserver(this);
                        break;
                    default:
                        return;
                }
                break;
            }
            case 3:{
                HashMap handlers = ((CallbackInfo)this.observer).handlers;
                // Handlers for the exact event run first, then those registered under ON_ANY, each
                // given the wrapped source object. HashMap.get yields null for keys that have no
                // handlers.
                CallbackInfo.invokeHandlers(((List)handlers.get(event)), source, event, this.source);
                CallbackInfo.invokeHandlers(((List)handlers.get(LifecycleEvent.ON_ANY)), source, event, this.source);
                return;
            }
        }
    }
}
