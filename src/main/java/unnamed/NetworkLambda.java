/*
 * Serves as both the save button and its click. The two-argument invoke draws an enabled save
 * button wired to this object, and the no-argument invoke does the save. All dialog state lives in
 * the three ObservableState fields passed in, so the screen that owns them sees the change on its
 * next composition.
 */
package unnamed;

import android.content.Context;

import com.welderen.app.R;

/**
 * Save of the relay-server confirmation: stores the address (an empty one goes back to the
 * default), closes the dialog, then leaves the screen on the first run or shows the notice.
 */
public final class NetworkLambda implements Function2, UnitCallback {
    public final Context context;
    public final boolean firstRun;
    public final UnitCallback onBack;
    public final ObservableState confirm;
    public final ObservableState url;
    public final ObservableState notice;

    public NetworkLambda(Context context, boolean firstRun, UnitCallback onBack, ObservableState confirm, ObservableState url, ObservableState notice) {
        this.context = context;
        this.firstRun = firstRun;
        this.onBack = onBack;
        this.confirm = confirm;
        this.url = url;
        this.notice = notice;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object changed) {
        ComposeSupport.button((Composer) composer, this, true, new ComposeSupport.Label(R.string.common_save, null));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public kotlin.Unit invoke() {
        // The url state is passed as it was typed; the cast expects it to hold a String.
        RelaySettings.setRelayBaseUrl(context, (String) url.getValue());
        confirm.setValue(Boolean.FALSE);
        // firstRun chooses the exit: on the first run the screen is left at once, otherwise the
        // screen stays open and notice turns on.
        if (firstRun) {
            onBack.invoke();
        } else {
            notice.setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
