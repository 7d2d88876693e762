// Stands in for activity-compose's predictive back state: the last gesture step, and the back action a press runs.
package unnamed;

public final class BackAnimationState {
    public final kotlin.jvm.functions.Function0<?> onBack;
    public BackGesture gesture;

    public BackAnimationState(kotlin.jvm.functions.Function0<?> onBack) {
        this.onBack = onBack;
    }
}
