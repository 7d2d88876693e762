package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.welderen.app.R;

// Stand-in holder of Compose's mutableStateOf, collectAsState, produceState, rememberUpdatedState
// and CompositionLocalProvider, and of lifecycle's ViewTreeLifecycleOwner lookup.
public final class RuntimeSupport {
    public static MutableState mutableStateOf(Object value) {
        return new MutableState(value);
    }

    /** A state whose value is always the latest one passed here. */
    public static MutableState rememberUpdatedState(Object value, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == SlotMarkers.EMPTY) {
            state = new MutableState(value);
            composer.updateRememberedValue(state);
        }
        MutableState result = (MutableState) state;
        result.setValue(value);
        return result;
    }

    /**
     * The flow's values as a state: it starts with the StateFlow's value (null for other flows),
     * and takes each value the flow emits while the composition keeps it. A new flow starts anew.
     */
    public static MutableState collectAsState(Object flow, Composer composer) {
        boolean changed = composer.changedInstance(flow);
        Object holder = composer.rememberedValue();
        // A new flow gets a fresh state here, so its old value is dropped at once; Compose keeps
        // one state across flows and only restarts the collector.
        if (changed || holder == SlotMarkers.EMPTY) {
            // Compose's collectAsState takes an initial value from the caller for a flow that is
            // not a StateFlow; this stub always starts such a flow at null.
            Object initial = flow instanceof kotlinx.coroutines.flow.StateFlow ? ((kotlinx.coroutines.flow.StateFlow<?>) flow).getValue() : null;
            holder = new Producer(new MutableState(initial), (scope, continuation) -> {
                kotlin.jvm.functions.Function2<Object, Object, Object> store = (value, next) -> {
                    ((MutableState) scope).setValue(value);
                    return kotlin.Unit.INSTANCE;
                };
                return kotlinx.coroutines.flow.FlowKt.collect(kotlinx.coroutines.flow.FlowKt.onEach(
                        (kotlinx.coroutines.flow.Flow<Object>) flow, (kotlin.jvm.functions.Function2) store), (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation);
            });
            composer.updateRememberedValue(holder);
        }
        return ((Producer) holder).state;
    }

    /**
     * A state that starts as null and that producer(state, continuation) sets, run as a coroutine
     * on the main thread while the composition keeps it. A new key restarts it.
     */
    public static MutableState produceState(Composer composer, Object producer, Object key) {
        Object state = composer.rememberedValue();
        if (state == SlotMarkers.EMPTY) {
            state = new MutableState(null);
            composer.updateRememberedValue(state);
        }
        MutableState result = (MutableState) state;
        boolean changed = composer.changed(key);
        Object holder = composer.rememberedValue();
        if (changed || holder == SlotMarkers.EMPTY) {
            // Compose's produceState takes an initial value and hands the producer a
            // ProduceStateScope; this stub always starts at null and hands the producer the
            // MutableState itself.
            holder = new Producer(result, (kotlin.jvm.functions.Function2) producer);
            composer.updateRememberedValue(holder);
        }
        return result;
    }

    /** Runs the content with the bindings' values provided to it. */
    public static void provide(LocalBinding[] bindings, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        LocalMap parent = composer.currentLocalMap();
        composer.startGroup(201, GroupKeys.PROVIDER);
        composer.start(202, 0, GroupKeys.PROVIDER_VALUES, parent.putAll(LocalMaps.fromBindings(bindings, parent, LocalMap.EMPTY)));
        content.invoke(composer, (changed >> 3) & 14);
        composer.endGroup();
        composer.endGroup();
    }

    /** Runs block(state, continuation) as a coroutine from when it is remembered until forgotten. */
    static final class Producer implements RememberObserver {
        final MutableState state;
        private final kotlin.jvm.functions.Function2 block;
        private CoroutineScopeHolder scope;

        Producer(MutableState state, kotlin.jvm.functions.Function2 block) {
            this.state = state;
            this.block = block;
        }

        @Override
        public void onRemembered() {
            scope = new CoroutineScopeHolder(CoroutineHolder.MAIN);
            scope.launch((ignored, continuation) -> block.invoke(state, continuation));
        }

        @Override
        public void onForgotten() {
            if (scope != null) scope.cancel();
        }

        @Override
        public void onAbandoned() {
            onForgotten();
        }
    }

    /** The lifecycle owner set as a tag on the view or its nearest parent, or null. */
    public static Object findLifecycleOwner(View view) {
        while (view != null) {
            Object owner = view.getTag(R.id.view_tree_lifecycle_owner);
            if (owner != null) return owner;
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
