/*
 * Builds the root UI and every main-screen callback from one class, where kind decides both what
 * invoke(composer, changed) draws and what the click invoke() does. The root checks the lock and
 * the onboarded flag. Once onboarded, it runs a kind 1 instance that remembers two states in the
 * composition: the page number and the open conversation. Every click handler is another
 * MainContent holding one of those states in its page field, so a click only writes that state and
 * the next composition redraws. Remembered values are handed out by slot position, so the order of
 * remember and callback calls in each group must stay fixed.
 */
package unnamed;

import com.welderen.app.MainActivity;
import com.welderen.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The root composable that MainActivity sets: onboarding until it is finished, the main screen
 * after it. Kind 0 is the root, kind 1 the main screen. Kinds 2 to 10 are the main screen's
 * callbacks: 2 shows settings (its entry, and the way back from a settings sub-page), 3 closes
 * settings, 4 to 8 open the backup, restore, import, education and pairing pages, 9 and 10 open
 * the privacy policy and the terms. Kind 11 opens the conversation with the fingerprint in item
 * (null closes it); 14 dismisses the notification hint; 15 opens the add-account page; 0 and 16
 * open and close the open chat's contact page. While the app lock holds, kind 0 shows nothing.
 */
public final class MainContent implements Function2, UnitCallback {
    /** The pages of the main screen, kept in page. */
    public static final int HOME = 0;
    public static final int SETTINGS = 1;
    /**
     * The default click branch writes kind minus 2, so kinds 4 to 8 rely on BACKUP to PAIR staying
     * 2 to 6 in this order.
     */
    public static final int BACKUP = 2;
    public static final int RESTORE = 3;
    public static final int IMPORT = 4;
    public static final int EDUCATION = 5;
    public static final int PAIR = 6;
    /**
     * ADD is set only by kind 15 and lies outside the kind minus 2 range.
     */
    public static final int ADD = 7;

    public static final String PRIVACY_URL = "https://family.example/privacy";
    public static final String TERMS_URL = "https://family.example/terms";

    /**
     * Supplies the controller, the lock and hint states, and the preferences.
     */
    public final MainActivity activity;
    public final int kind;
    /** The main screen's page (kinds 2 to 8 set it), or the open conversation (kind 11); null for kinds 0 and 1. */
    public final MutableState page;
    /** Kind 11: the contact's fingerprint. */
    public final Fingerprint item;

    public MainContent(MainActivity activity, int kind) {
        this(activity, kind, null);
    }

    public MainContent(MainActivity activity, int kind, MutableState page) {
        this(activity, kind, page, null);
    }

    public MainContent(MainActivity activity, int kind, MutableState page, Fingerprint item) {
        this.activity = activity;
        this.kind = kind;
        this.page = page;
        this.item = item;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        WeldeRenController app = activity.app;
        // Kind 0 is the root; any other kind drawn through this method is treated as the main
        // screen.
        if (kind == 0) {
            // Group keys 3, 1 and 2 keep the locked, onboarding and main branches apart, so
            // switching between them replaces their slots instead of reusing them.
            if (Boolean.TRUE.equals(activity.locked.getValue())) {
                // The app lock: nothing shows until the screen lock is confirmed.
                composer.startReplaceGroup(3);
                composer.endReplaceGroup();
                return Unit.INSTANCE;
            }
            ReadableState onboarded = RuntimeSupport.collectAsState(app.onboarded, composer);
            // Anything but TRUE, including null, counts as not onboarded.
            if (!Boolean.TRUE.equals(onboarded.getValue())) {
                composer.startReplaceGroup(1);
                OnboardingScreens.onboardingContent(app, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2);
                // A new kind 1 instance with no page state. The page it shows lives in the
                // remembered slots below, not in a field.
                new MainContent(activity, 1).invoke(composer, 0);
                composer.endReplaceGroup();
            }
            return Unit.INSTANCE;
        }
        // The main screen: the page is remembered first, then each page's callbacks inside its
        // own group.
        Object kept = composer.rememberedValue();
        // On the first composition the slot holds the EMPTY marker, so the state is created once
        // and reused afterwards. HOME is the starting page.
        if (kept == SlotMarkers.EMPTY) {
            kept = RuntimeSupport.mutableStateOf(HOME);
            composer.updateRememberedValue(kept);
        }
        MutableState page = (MutableState) kept;
        // The open conversation: the contact's fingerprint, null on the other pages.
        Object open = composer.rememberedValue();
        // Remembered straight after the page, so these two remembers must stay first and in this
        // order.
        if (open == SlotMarkers.EMPTY) {
            open = RuntimeSupport.mutableStateOf(null);
            composer.updateRememberedValue(open);
        }
        MutableState chat = (MutableState) open;
        // The contact list is collected on every composition, so a new list redraws the screen.
        List contacts = (List) RuntimeSupport.collectAsState(app.contacts.list, composer).getValue();
        MessageStore store = app.messageStore();
        // Without a message store there are no threads, and the chat can't show even when a
        // fingerprint is chosen.
        Map threads = store == null ? java.util.Collections.emptyMap() : (Map) RuntimeSupport.collectAsState(store.threads, composer).getValue();
        int shown = (Integer) page.getValue();
        // Key 30 for the chat and 10 plus the page number for pages (10 to 17) never collide.
        // Opening or leaving a chat, or switching pages, therefore replaces the whole group along
        // with its remembered callbacks.
        composer.startReplaceGroup(chat.getValue() != null && store != null ? 30 : 10 + shown);
        if (chat.getValue() != null && store != null) {
            Fingerprint peer = (Fingerprint) chat.getValue();
            // Not remembered: each composition builds a new close handler of kind 11 with no
            // fingerprint, so it writes null and closes the chat.
            UnitCallback close = new MainContent(activity, 11, chat);
            BackHandlers.handle(true, close, composer, 48, 1);
            // The contact's page covers the chat while it is open; back closes it first.
            MutableState info = AppHelpers.remember(composer, Boolean.FALSE);
            // The info flag is remembered inside the chat group, so it starts as false each time a
            // chat is opened again.
            composer.startReplaceGroup(Boolean.TRUE.equals(info.getValue()) ? 1 : 2);
            if (Boolean.TRUE.equals(info.getValue())) {
                UnitCallback closeInfo = new MainContent(activity, 16, info);
                BackHandlers.handle(true, closeInfo, composer, 48, 1);
                // contactOf falls back to a bare entry, so a thread without a saved contact still
                // gets a page.
                ContactInfoPage.show(store, contactOf(contacts, peer), closeInfo, composer);
            } else {
                // A group's chat (the group's id in the contact's place) has no contact entries in its menu.
                ChatUtils.ChatScreen(store, contactOf(contacts, peer), close, new StringAction(app, peer, 0), new MainContent(activity, 0, info),
                        !((Map) store.channelConfigs.getValue()).containsKey(peer.value), new StringAction(app, peer, 1), false, composer, 0);
            }
            composer.endReplaceGroup();
        } else if (shown == HOME) {
            Texts.text(StringResources.stringResource(R.string.app_name, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 0, 0, 262142);
            // The first remembered callback in page group 10; kind 2 opens settings.
            Widgets.textButton(callback(composer, 2, page), null, true, null, null, null, new OnboardingLabels.Label(R.string.settings_title), composer, 0, 0);
            // The notification hint while MainActivity says to show it; kind 14 dismisses it. Its
            // own group keeps the slots after it in place when it comes or goes.
            composer.startReplaceGroup(40);
            // hintVisible is read during composition, so dismissing the hint redraws the home page
            // without it.
            if (Boolean.TRUE.equals(activity.hintVisible.getValue())) {
                Texts.text(StringResources.stringResource(R.string.push_hint, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 0, 0, 262142);
                Widgets.textButton(callback(composer, 14, page), null, true, null, null, null, new OnboardingLabels.Label(R.string.push_hint_dismiss), composer, 0, 0);
            }
            composer.endReplaceGroup();
            ContactController.requests(activity, chat, composer);
            GroupScreen.newGroup(activity, chat, composer);
            // The conversations: each contact, then each thread with no contact; a row opens it.
            List peers = new ArrayList();
            // Contacts come first, in their stored order. A thread adds its peer only when no
            // contact or earlier thread already has it, compared through Fingerprint.equals.
            for (Object item : contacts) {
                peers.add(((ContactEntry) item).fingerprint);
            }
            for (Object item : threads.values()) {
                if (!peers.contains(((ThreadRecord) item).peer)) {
                    peers.add(((ThreadRecord) item).peer);
                }
            }
            for (Object item : peers) {
                ContactEntry contact = contactOf(contacts, (Fingerprint) item);
                ThreadRecord thread = store == null ? null : store.threadOf(contact);
                // The fallback order is custom name, stored name, thread title, then the first 8
                // fingerprint characters split 4 and 4, so ABCD1234 shows as ABCD 1234. The
                // fingerprint value must therefore be at least 8 characters long.
                String title = contact.customName() != null ? contact.customName() : contact.name != null ? contact.name : thread != null && thread.title != null ? thread.title
                        : contact.fingerprint.value.substring(0, 4) + " " + contact.fingerprint.value.substring(4, 8);
                // Not remembered: each row builds its own kind 11 handler carrying its own
                // fingerprint.
                SettingsBody.action(composer, title, new MainContent(activity, 11, chat, contact.fingerprint));
            }
        } else if (shown == SETTINGS) {
            // Registered before the settings' own handler, so back closes a settings sub-page
            // first and settings itself only when none is open.
            BackHandlers.handle(true, callback(composer, 3, page), composer, 48, 1);
            // By position: pair, account chosen / close, backup, restore, import key, privacy
            // policy, terms, education, add account.
            SettingsScreens.mainSettings(app, true, callback(composer, 8, page), callback(composer, 3, page), callback(composer, 4, page),
                    callback(composer, 5, page), callback(composer, 6, page), callback(composer, 9, page), callback(composer, 10, page),
                    callback(composer, 7, page), callback(composer, 15, page), composer, 0, 0, 0);
        } else {
            // A settings sub-page: back and done both return to settings
            UnitCallback toSettings = callback(composer, 2, page);
            // Uses the same remembered kind 2 callback as the page's done action, taken first in
            // the sub-page's group.
            BackHandlers.handle(true, toSettings, composer, 48, 1);
            if (shown == BACKUP) {
                // The identity is collected only while the backup page is shown.
                ReadableState identity = RuntimeSupport.collectAsState(app.identity, composer);
                if (identity.getValue() != null) {
                    Widgets.identityScreen((Identity) identity.getValue(), toSettings, composer, 48);
                } else {
                    // Writing the page during composition: with no identity, the backup page
                    // recomposes into settings.
                    page.setValue(SETTINGS);
                }
            } else if (shown == RESTORE) {
                Widgets.restoreScreen(app, toSettings, composer, 0x30);
            } else if (shown == IMPORT) {
                AppHelpers.importScreen(app, toSettings, composer, 0x30);
            } else if (shown == ADD) {
                addAccount(app, page, composer);
            } else if (shown == EDUCATION) {
                TextHelper.EducationContent(toSettings, composer, 6);
            } else {
                // Pairing: the step's title, then its surface.
                MutableState step = AppHelpers.remember(composer, PairStart.INSTANCE);
                // The step is remembered in the pairing page's group 16, so leaving pairing and
                // coming back starts again from PairStart.
                new AccountScreenLambda(step, 16).invoke(composer, 0);
                new AccountScreenLambda(step, 15).invoke(composer, 0);
            }
        }
        // Closes the chat or page group opened before the branch, so every branch must leave its
        // own groups balanced.
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }

    /**
     * Add account: the identity setup of onboarding for a second identity. Create makes one under
     * the typed name, Import opens the import page; settings comes back once the identity changes.
     */
    private void addAccount(WeldeRenController app, MutableState page, Composer composer) {
        // The identity at the page's first composition; later compositions compare against this.
        MutableState start = AppHelpers.remember(composer, app.identity.getValue());
        MutableState name = AppHelpers.remember(composer, "");
        MutableState generating = AppHelpers.remember(composer, Boolean.FALSE);
        MutableState error = AppHelpers.remember(composer, null);
        // Compared with !=, so any new Identity object counts as a change, even one with the same
        // contents.
        if (RuntimeSupport.collectAsState(app.identity, composer).getValue() != start.getValue()) {
            page.setValue(SETTINGS);
        }
        Texts.text(StringResources.stringResource(R.string.accounts_add, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                0, 0, null, composer, 0, 0, 262142);
        InputWidgets.textField((String) name.getValue(), (Callback) AppHelpers.rememberSetter(composer, name), Sizes.fillMaxWidth, false, null, OnboardingLabels.nameFieldLabel, null, null, null, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
        Object create = composer.rememberedValue();
        // Built once per visit to the page. It captures the states and the failure message
        // resolved at that moment.
        if (create == SlotMarkers.EMPTY) {
            create = new CreateIdentityAction(null, error, generating, name, app, StringResources.stringResource(R.string.onb_create_failed, composer));
            composer.updateRememberedValue(create);
        }
        // The button is enabled only while generating holds false.
        Widgets.filledButton((UnitCallback) create, null, !(Boolean) generating.getValue(), null, null, null, null, null, OnboardingLabels.createLabel, composer, 0, 0);
        // Kind 6 becomes page 4, IMPORT, through the default click branch.
        Widgets.textButton(callback(composer, 6, page), null, true, null, null, null, OnboardingLabels.importLabel, composer, 0, 0);
        // Keys 1 and 2 give the error text its own group, so its appearing or going away doesn't
        // move other slots.
        composer.startReplaceGroup(error.getValue() == null ? 1 : 2);
        if (error.getValue() != null) {
            Texts.text((String) error.getValue(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }
        composer.endReplaceGroup();
    }

    /** The callback of this kind, remembered in the current group. */
    private UnitCallback callback(Composer composer, int kind, MutableState page) {
        // Works by position: the n-th call in a group always gets the n-th remembered handler.
        // Adding or reordering calls in a group hands out a handler of the wrong kind until that
        // group is rebuilt.
        Object kept = composer.rememberedValue();
        if (kept == SlotMarkers.EMPTY) {
            kept = new MainContent(activity, kind, page);
            composer.updateRememberedValue(kept);
        }
        return (UnitCallback) kept;
    }

    /** The saved contact with this fingerprint, or a bare entry for a thread with no contact. */
    private static ContactEntry contactOf(List contacts, Fingerprint fingerprint) {
        // A linear search using Fingerprint.equals; if contacts hold duplicates, the first match
        // wins.
        for (Object item : contacts) {
            if (((ContactEntry) item).fingerprint.equals(fingerprint)) {
                return (ContactEntry) item;
            }
        }
        // The bare entry carries only the fingerprint, so the title falls through to the thread
        // title or the fingerprint digits.
        return new ContactEntry(fingerprint, null);
    }

    @Override
    public kotlin.Unit invoke() {
        // page is a plain MutableState that holds a page number, a fingerprint or a Boolean
        // depending on the kind, so each handler must be built with the matching state.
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
            case 15:
                page.setValue(ADD);
                break;
            case 11:
                // item is null for the chat's close handler, so this one kind both opens and
                // closes a conversation.
                page.setValue(item);
                break;
            case 14:
                // The dismissal is stored first, then the hint is hidden for this session; mode 0
                // is the private mode.
                activity.getSharedPreferences("cp.prefs", 0).edit().putBoolean("cp.notifHintDismissed", true).apply();
                activity.hintVisible.setValue(Boolean.FALSE);
                break;
            case 0:
                // The chat's contact-info entry opens the contact's page; 16 closes it.
                page.setValue(Boolean.TRUE);
                break;
            case 16:
                page.setValue(Boolean.FALSE);
                break;
            default:
                // 4 to 8: backup, restore, import, education, pair
                page.setValue(kind - 2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
