/*
 * Draws the SMS setting's title, a switch and a subtitle, and also handles the switch, since this
 * object is passed as the switch's change callback. The switch position is read from mode on every
 * draw.
 */
package unnamed;

import android.content.Context;

import com.welderen.app.R;

/**
 * Body of the SMS card: the switch for receiving messages by SMS. Turning it on asks for the SMS
 * permission first (the answer goes to SmsPermissionCallback); turning it off needs nothing.
 */
public final class NetworkContent implements ContentLambda, Callback {
    public static final String RECEIVE_SMS = "android.permission.RECEIVE_SMS";

    public final WeldeRenController viewModel;
    public final Context context;
    public final ActivityLauncher launcher;
    public final ObservableState mode;
    public final int kind;

    public NetworkContent(WeldeRenController viewModel, Context context, ActivityLauncher launcher, ObservableState mode, int kind) {
        this.viewModel = viewModel;
        this.context = context;
        this.launcher = launcher;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        ComposeSupport.text(c, R.string.settings_sms);
        // The switch shows on only when mode holds Boolean.TRUE; null or any other value shows it
        // off.
        ComposeSupport.toggle(c, Boolean.TRUE.equals(mode.getValue()), this);
        ComposeSupport.text(c, R.string.settings_sms_sub);
        return kotlin.Unit.INSTANCE;
    }

    /** The switch. */
    @Override
    public kotlin.Unit invoke(Object checked) {
        if ((Boolean) checked) {
            // Turning on only launches the permission request; mode is not changed here, so the
            // switch stays off until the permission answer sets it.
            launcher.launch(new String[] {RECEIVE_SMS});
        } else {
            // Turning off writes cp.smsEnabled false and clears mode together, so the stored flag
            // and the switch agree without waiting for any callback.
            viewModel.prefs.edit().putBoolean("cp.smsEnabled", false).apply();
            mode.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
