package unnamed;

import com.welderen.app.MainActivity;
import com.welderen.app.R;

/**
 * The root composable that MainActivity sets: onboarding until it is finished, the main screen
 * after it. Kind 0 is the root, kind 1 the main screen. Kinds 2 to 10 are the main screen's
 * callbacks: 2 shows settings (its entry, and the way back from a settings sub-page), 3 closes
 * settings, 4 to 8 open the backup, restore, import, education and pairing pages, 9 and 10 open
 * the privacy policy and the terms.
 */
public final class MainContent implements Function2, UnitCallback {
    /** The pages of the main screen, kept in page. */
    public static final int HOME = 0;
    public static final int SETTINGS = 1;
    public static final int BACKUP = 2;
    public static final int RESTORE = 3;
    public static final int IMPORT = 4;
    public static final int EDUCATION = 5;
    public static final int PAIR = 6;

    public static final String PRIVACY_URL = "https://family.example/privacy";
    public static final String TERMS_URL = "https://family.example/terms";

    public final MainActivity activity;
    public final int kind;
    /** The main screen's page (kinds 2 to 8 set it); null for kinds 0 and 1. */
    public final MutableState page;

    public MainContent(MainActivity activity, int kind) {
        this(activity, kind, null);
    }

    public MainContent(MainActivity activity, int kind, MutableState page) {
        this.activity = activity;
        this.kind = kind;
        this.page = page;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        AppController app = activity.app;
        if (kind == 0) {
            ReadableState onboarded = RuntimeSupport.collectAsState(app.onboarded, composer);
            if (!Boolean.TRUE.equals(onboarded.getValue())) {
                composer.startReplaceGroup(1);
                OnboardingScreens.onboardingContent(app, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2);
                new MainContent(activity, 1).invoke(composer, 0);
                composer.endReplaceGroup();
            }
            return Unit.INSTANCE;
        }
        // The main screen: the screens of contacts and chats join here as they come into the
        // build. The page is remembered first, then each page's callbacks inside its own group.
        Object kept = composer.rememberedValue();
        if (kept == SlotMarkers.EMPTY) {
            kept = RuntimeSupport.mutableStateOf(HOME);
            composer.updateRememberedValue(kept);
        }
        MutableState page = (MutableState) kept;
        int shown = (Integer) page.getValue();
        composer.startReplaceGroup(10 + shown);
        if (shown == HOME) {
            Texts.text(StringResources.get(R.string.app_name, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 0, 0, 262142);
            Widgets.textButton(callback(composer, 2, page), null, true, null, null, null, new OnboardingLabels.Label(R.string.settings_title), composer, 0, 0);
        } else if (shown == SETTINGS) {
            // Registered before the settings' own handler, so back closes a settings sub-page
            // first and settings itself only when none is open.
            BackHandlers.handle(true, callback(composer, 3, page), composer, 48, 1);
            // By position: pair, account chosen / close, backup, restore, import key, privacy
            // policy, terms, education; add account (onRestart) is left at its default.
            SettingsScreens.mainSettings(app, true, callback(composer, 8, page), callback(composer, 3, page), callback(composer, 4, page),
                    callback(composer, 5, page), callback(composer, 6, page), callback(composer, 9, page), callback(composer, 10, page),
                    callback(composer, 7, page), null, (UiComposer) (Object) composer, 0, 0, 0x400);
        } else {
            // A settings sub-page: back and done both return to settings
            UnitCallback toSettings = callback(composer, 2, page);
            BackHandlers.handle(true, toSettings, composer, 48, 1);
            if (shown == BACKUP) {
                ReadableState identity = RuntimeSupport.collectAsState(app.identity, composer);
                if (identity.getValue() != null) {
                    Widgets.identityScreen((IdentityRecord) identity.getValue(), toSettings, composer, 48);
                } else {
                    page.setValue(SETTINGS);
                }
            } else if (shown == RESTORE) {
                Widgets.restoreScreen(app, toSettings, composer, 0x30);
            } else if (shown == IMPORT) {
                AppHelpers.importScreen(app, toSettings, composer, 0x30);
            } else if (shown == EDUCATION) {
                TextHelper.EducationContent(toSettings, composer, 6);
            } else {
                ScanScreens.scanScreen(app, toSettings, composer, 0x30);
            }
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }

    /** The callback of this kind, remembered in the current group. */
    private UnitCallback callback(Composer composer, int kind, MutableState page) {
        Object kept = composer.rememberedValue();
        if (kept == SlotMarkers.EMPTY) {
            kept = new MainContent(activity, kind, page);
            composer.updateRememberedValue(kept);
        }
        return (UnitCallback) kept;
    }

    @Override
    public kotlin.Unit invoke() {
        switch (kind) {
            case 2:
                page.setValue(SETTINGS);
                break;
            case 3:
                page.setValue(HOME);
                break;
            case 9:
                SettingsScreens.openUrl(activity, PRIVACY_URL);
                break;
            case 10:
                SettingsScreens.openUrl(activity, TERMS_URL);
                break;
            default:
                // 4 to 8: backup, restore, import, education, pair
                page.setValue(kind - 2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
