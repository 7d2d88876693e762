package unnamed;

import android.content.Context;

/** The controller under the name the settings screens use. */
public class SettingsViewModel extends WeldeRenController {
    public SettingsViewModel(Context context) {
        super(context);
    }
}
