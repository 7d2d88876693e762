// Stands in for animateValueAsState's effect: each target from the channel is reached at once, then the finish listener runs.
package unnamed;

public final class AnimateEffect implements EffectBlock {
    public final MessageChannel channel;
    public final AnimationState holder;
    public final ReadableState spec;
    public final ReadableState listener;

    public AnimateEffect(MessageChannel channel, AnimationState holder, ReadableState spec, ReadableState listener, Object continuation) {
        this.channel = channel;
        this.holder = holder;
        this.spec = spec;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlinx.coroutines.flow.FlowKt.receiveAsFlow(channel.channel).collect((target, next) -> {
            if (!java.util.Objects.equals(target, holder.currentValue.getValue())) {
                // Snaps to the target and ignores spec, where Compose's animateValueAsState
                // animates toward it.
                holder.snapTo(null, target);
                Callback finished = (Callback) listener.getValue();
                if (finished != null) finished.invoke(holder.getValue());
            }
            return kotlin.Unit.INSTANCE;
        }, (kotlin.coroutines.Continuation) continuation);
    }
}
