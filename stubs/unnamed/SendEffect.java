// Stands in for the merged side-effect lambda (kind 1: sends the target value to the animation channel).
package unnamed;

public final class SendEffect implements ContactSource {
    public final int kind;
    public final Object channel;
    public final Object value;

    public SendEffect(int kind, Object channel, Object value) {
        this.kind = kind;
        this.channel = channel;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                ((EventChannel) channel).trySend(value);
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
