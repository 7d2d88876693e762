package unnamed;

import com.welderen.app.R;

/**
 * Titles and texts of the settings dialogs. Some field names differ from the dialog that uses
 * them: relayUrl is the edit-profile dialog, reset the language dialog, clear the reset-onboarding
 * dialog, delete the reset-app dialog, logout the sign-out dialog and profile the remove-account
 * dialog. privacy is the clear-history card's dialogs and settings the relay-server screen's.
 */
public abstract class SettingsStrings {
    public static final ContentLambda settingsConfirmTitle = new ComposeSupport.Label(0, "Change relay server?");
    public static final ContentLambda settingsNoticeTitle = new ComposeSupport.Label(0, "Relay server saved");
    public static final ContentLambda settingsNoticeText = new ComposeSupport.Label(0, "New messages go through this server from now on.");
    public static final ContentLambda privacyConfirmTitle = new ComposeSupport.Label(0, "Clear message history?");
    public static final ContentLambda privacyConfirmText = new ComposeSupport.Label(0, "All messages on this device are deleted. This can't be undone.");
    public static final ContentLambda privacyDoneTitle = new ComposeSupport.Label(0, "History cleared");
    public static final ContentLambda privacyDoneText = new ComposeSupport.Label(0, "The messages on this device were deleted.");
    public static final ContentLambda relayUrlTitle = new ComposeSupport.Label(R.string.settings_edit_profile, null);
    public static final ContentLambda resetTitle = new ComposeSupport.Label(R.string.settings_language, null);
    public static final ContentLambda logoutTitle = new ComposeSupport.Label(R.string.settings_sign_out, null);
    public static final ContentLambda logoutText = new ComposeSupport.Label(0, "Your identity is removed from this device. Without a backup it can't be restored.");
    public static final ContentLambda clearTitle = new ComposeSupport.Label(R.string.settings_reset_onboarding, null);
    public static final ContentLambda clearText = new ComposeSupport.Label(0, "The welcome screens are shown again the next time the app opens.");
    public static final ContentLambda deleteTitle = new ComposeSupport.Label(R.string.settings_reset_app, null);
    public static final ContentLambda deleteText = new ComposeSupport.Label(0, "All identities, contacts and messages are deleted from this device.");
    public static final ContentLambda profileTitle = new ComposeSupport.Label(0, "Remove account?");
    public static final ContentLambda profileText = new ComposeSupport.Label(0, "This account and its messages are removed from this device.");
}
