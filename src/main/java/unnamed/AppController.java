package unnamed;

import android.content.Context;

/** The controller under the name MainActivity makes it by; see WeldeRenController. */
public final class AppController extends SettingsViewModel {
    public AppController(Context context) {
        super(context);
    }
}
