/*
 * Holds shared, immutable labels for the titles and body texts of the settings dialogs, each
 * wrapping one string resource with a null second argument. Dialogs reuse these objects across
 * recompositions. The entries mostly come in title-and-text pairs: confirm, notice and done
 * messages for the relay server and history clearing, plus sign-out, onboarding reset, app reset
 * and account removal.
 */
package unnamed;

import com.welderen.app.R;

/**
 * Titles and texts of the settings dialogs. privacy is the clear-history card's dialogs and
 * settings the relay-server screen's.
 */
public abstract class SettingsStrings {
    /**
     * Unlike the other confirm entries, the relay-server confirm title has no matching text label.
     */
    public static final ContentLambda settingsConfirmTitle = new ComposeSupport.Label(R.string.settings_server_confirm_title, null);
    public static final ContentLambda settingsNoticeTitle = new ComposeSupport.Label(R.string.settings_server_saved_title, null);
    public static final ContentLambda settingsNoticeText = new ComposeSupport.Label(R.string.settings_server_saved_body, null);
    public static final ContentLambda privacyConfirmTitle = new ComposeSupport.Label(R.string.settings_clear_confirm_title, null);
    public static final ContentLambda privacyConfirmText = new ComposeSupport.Label(R.string.settings_clear_confirm_body, null);
    public static final ContentLambda privacyDoneTitle = new ComposeSupport.Label(R.string.settings_cleared_title, null);
    public static final ContentLambda privacyDoneText = new ComposeSupport.Label(R.string.settings_cleared_body, null);
    /**
     * Edit-profile and language have a title only, with no text label here.
     */
    public static final ContentLambda editProfileTitle = new ComposeSupport.Label(R.string.settings_edit_profile, null);
    public static final ContentLambda languageTitle = new ComposeSupport.Label(R.string.settings_language, null);
    /**
     * Uses the same sign-out string as the sign-out button in SettingsComposables, so editing that
     * resource renames both.
     */
    public static final ContentLambda logoutTitle = new ComposeSupport.Label(R.string.settings_sign_out, null);
    public static final ContentLambda logoutText = new ComposeSupport.Label(R.string.settings_sign_out_body, null);
    public static final ContentLambda resetOnboardingTitle = new ComposeSupport.Label(R.string.settings_reset_onboarding, null);
    public static final ContentLambda resetOnboardingText = new ComposeSupport.Label(R.string.settings_reset_onboarding_body, null);
    public static final ContentLambda resetAppTitle = new ComposeSupport.Label(R.string.settings_reset_app, null);
    public static final ContentLambda resetAppText = new ComposeSupport.Label(R.string.settings_reset_app_body, null);
    public static final ContentLambda removeAccountTitle = new ComposeSupport.Label(R.string.settings_remove_account_title, null);
    public static final ContentLambda removeAccountText = new ComposeSupport.Label(R.string.settings_remove_account_body, null);
}
