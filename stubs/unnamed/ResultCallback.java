// Stands in for androidx.activity.result.ActivityResultCallback (merged lambdas that take a result).
package unnamed;

import android.app.Activity;
import android.app.Instrumentation;

import com.welderen.app.MainActivity;

import kotlin.jvm.functions.Function1;

/**
 * Takes the result of a launched request. kind 2 (MainActivity): after the notification
 * permission answer, shows or hides the notification hint again. kind 3 (MainActivity): the
 * screen-lock answer; confirmed shows the app, anything else keeps it locked.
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
            case 3: {
                if (((Instrumentation.ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                    ((MainActivity) this.target).locked.setValue(Boolean.FALSE);
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("no result callback of kind " + this.kind);
        }
    }
}
