/*
 * Draws a contact's details and a subscribe form, and also serves as the form's Send handler. show
 * remembers the form's states and a coroutine scope once per composition. On every recomposition
 * it builds a fresh ContactInfoPage around those same states, to act as the button's click. invoke
 * clears the error, sets loading and launches fetchTask on the IO dispatcher with the states, and
 * fetchTask updates them when the request ends. The button stays disabled while loading is true,
 * so clicks during a send have no effect.
 */
package unnamed;

import android.content.Context;

import com.welderen.app.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * A contact's page, opened from the chat menu's contact info entry: the contact's name, nickname,
 * fingerprint and SMS number, then the subscribe form. Its Send runs FetchTask's fetchTask: the
 * request goes sealed to the contact through the relay URL given (empty: our own relay); a sent
 * request closes the page, a failed one shows why.
 */
public final class ContactInfoPage implements UnitCallback {
    public final MessageStore store;
    public final ContactEntry contact;
    public final UnitCallback onBack;
    /**
     * The failure text, read from resources when the page is drawn and handed to fetchTask.
     */
    public final String failed;
    public final MutableState user;
    public final MutableState relayUrl;
    public final MutableState active;
    public final MutableState rotate;
    public final MutableState error;
    public final MutableState loading;
    public final CoroutineScope scope;

    private ContactInfoPage(MessageStore store, ContactEntry contact, UnitCallback onBack, String failed, MutableState user, MutableState relayUrl,
            MutableState active, MutableState rotate, MutableState error, MutableState loading, CoroutineScope scope) {
        this.store = store;
        this.contact = contact;
        this.onBack = onBack;
        this.failed = failed;
        this.user = user;
        this.relayUrl = relayUrl;
        this.active = active;
        this.rotate = rotate;
        this.error = error;
        this.loading = loading;
        this.scope = scope;
    }

    /** Shows the page for the contact; onBack closes it. */
    public static void show(MessageStore store, ContactEntry contact, UnitCallback onBack, Composer composer) {
        Composer ui = composer;
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        MutableState user = AppHelpers.remember(composer, "");
        MutableState relayUrl = AppHelpers.remember(composer, "");
        // Active starts on and rotate starts off, while user and the relay URL start empty.
        MutableState active = AppHelpers.remember(composer, Boolean.TRUE);
        MutableState rotate = AppHelpers.remember(composer, Boolean.FALSE);
        MutableState error = AppHelpers.remember(composer, "");
        MutableState loading = AppHelpers.remember(composer, Boolean.FALSE);
        // The scope is kept in the composer's slot by hand. It is created on the first
        // composition, when the slot holds SlotMarkers.EMPTY, and read back unchanged afterwards,
        // so a send that has started keeps its scope across recompositions.
        Object scope = composer.rememberedValue();
        if (scope == SlotMarkers.EMPTY) {
            scope = EffectHelpers.rememberScope(composer);
            composer.updateRememberedValue(scope);
        }
        Widgets.textButton(onBack, null, true, null, null, null, new OnboardingLabels.Label(R.string.onb_back), composer, 0, 0);
        SettingsBody.text(ui, context.getString(R.string.chat_contact_info), null, 0L);
        field(composer, context.getString(R.string.contact_name), contact.name, 1);
        field(composer, context.getString(R.string.chat_nickname), contact.nickname, 2);
        field(composer, context.getString(R.string.contact_fingerprint), PairContentLambda.grouped(contact.fingerprint.value), 3);
        field(composer, context.getString(R.string.chat_sms_number), contact.smsNumber, 4);
        SettingsBody.text(ui, context.getString(R.string.contact_subscribe_title), null, 0L);
        SettingsBody.textField(ui, context.getString(R.string.contact_subscribe_user), (String) user.getValue(), new TextStateChange(user, 16));
        SettingsBody.textField(ui, context.getString(R.string.contact_subscribe_relay), (String) relayUrl.getValue(), new TextStateChange(relayUrl, 16));
        choice(composer, context.getString(R.string.contact_subscribe_active), active);
        choice(composer, context.getString(R.string.contact_subscribe_rotate), rotate);
        boolean busy = Boolean.TRUE.equals(loading.getValue());
        // A new page object is made on every recomposition, but it wraps the same remembered
        // states, so a click always acts on the current form values.
        Widgets.filledButton(new ContactInfoPage(store, contact, onBack, context.getString(R.string.contact_subscribe_failed), user, relayUrl, active, rotate,
                error, loading, (CoroutineScope) scope), null, !busy, null, null, null, null, null, new OnboardingLabels.Label(R.string.contact_subscribe_send), composer, 0, 0);
        // While a send runs, the status line shows the sending text; otherwise it shows the error,
        // and an empty error hides the line.
        String status = busy ? context.getString(R.string.contact_subscribe_sending) : (String) error.getValue();
        field(composer, null, status.isEmpty() ? null : status, 5);
    }

    /** A label and its value, each on its own line; nothing while the value is null. */
    private static void field(Composer composer, String label, String value, int key) {
        // The group key is 0 when the value is null and the caller's key when it is shown. A value
        // appearing or disappearing therefore swaps the group instead of moving the slots of the
        // fields drawn after it.
        composer.startReplaceGroup(value == null ? 0 : key);
        if (value != null) {
            // A null label draws the value alone, as the status line does.
            if (label != null) {
                SettingsBody.text(composer, label, null, 0L);
            }
            SettingsBody.text(composer, value, null, 0L);
        }
        composer.endReplaceGroup();
    }

    /** A switch with its label beside it. */
    private static void choice(Composer composer, String label, MutableState state) {
        Composer ui = composer;
        SettingsBody.beginRow(ui, EmptyModifier.INSTANCE);
        SettingsBody.text(ui, label, null, 0L);
        ComposeSupport.toggle(ui, Boolean.TRUE.equals(state.getValue()), AppHelpers.rememberSetter(composer, state));
        SettingsBody.endNode(ui);
    }

    /** Send: runs the request in the background; while it runs the form shows it is sending. */
    @Override
    public kotlin.Unit invoke() {
        // The old error is cleared and loading is set before the launch, so the button is disabled
        // at once rather than when the coroutine starts.
        error.setValue("");
        loading.setValue(Boolean.TRUE);
        // fetchTask gets the states themselves rather than their values, except the relay URL,
        // which is read now; onBack fills both of its callback slots.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, continuation) -> FetchTaskKt.fetchTask(s, store, contact,
                (String) relayUrl.getValue(), onBack, onBack, failed, user, active, rotate, error, loading, continuation));
        return kotlin.Unit.INSTANCE;
    }
}
