// Stands in for androidx.activity.result.ActivityResultCallback (merged lambdas that take a result).
package unnamed;

import com.welderen.app.MainActivity;

import kotlin.jvm.functions.Function1;

/**
 * Takes the result of a launched request. kind 2 (MainActivity): after the notification
 * permission answer, shows or hides the notification hint again.
 */
public final class ResultCallback implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.kind) {
            case 2: {
                MainActivity activity = (MainActivity) this.target;
                activity.hintVisible.setValue(Boolean.valueOf(activity.shouldShowNotificationHint()));
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("no result callback of kind " + this.kind);
        }
    }
}
