/*
 * Holds one shared, immutable label object for each settings button and for the profile-name
 * field, so every screen that draws one of them passes the same object instead of building a new
 * label on each recomposition. Each label wraps a single string resource id, with null as its
 * second argument.
 */
package unnamed;

import com.welderen.app.R;

/** Button texts and the profile-name field label of the settings pages and dialogs. */
public abstract class SettingsComposables {
    public static final ContentLambda accountButtonContent = new ComposeSupport.Label(R.string.settings_account, null);
    public static final ContentLambda moreFromButtonContent = new ComposeSupport.Label(R.string.settings_more_from, null);
    public static final ContentLambda supportButtonContent = new ComposeSupport.Label(R.string.settings_support, null);
    public static final ContentLambda resetButtonContent = new ComposeSupport.Label(R.string.settings_reset, null);
    public static final ContentLambda cancelButtonContent = new ComposeSupport.Label(R.string.common_cancel, null);
    /**
     * The confirm button of the reset dialog shows the same string resource as
     * SettingsStrings.resetAppTitle, so editing that one resource changes both the dialog title
     * and this button.
     */
    public static final ContentLambda confirmResetButtonContent = new ComposeSupport.Label(R.string.settings_reset_app, null);
    public static final ContentLambda signOutButtonContent = new ComposeSupport.Label(R.string.settings_sign_out, null);
    public static final ContentLambda backButtonContent = new ComposeSupport.Label(R.string.common_back, null);
    public static final ContentLambda profileNameLabel = new ComposeSupport.Label(R.string.settings_display_name, null);
    public static final ContentLambda saveButtonContent = new ComposeSupport.Label(R.string.common_save, null);
    public static final ContentLambda closeButtonContent = new ComposeSupport.Label(R.string.common_close, null);
}
