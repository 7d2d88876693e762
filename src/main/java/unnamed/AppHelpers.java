/*
 * Builds the onboarding form screens for importing a key, restoring a backup and pairing by code.
 * formScreen remembers the text, passphrase, error and busy states and a Form callback in a fixed
 * order of composer slots, lays out labels chosen by kind, and enables submit only when the
 * trimmed text is non-empty and nothing is running. Pressing it runs Form, which marks busy and
 * starts submit on the IO dispatcher. submit calls the controller method for the kind, then clears
 * busy and either calls onDone or stores the error text, which the next composition shows.
 */
package unnamed;

import com.welderen.app.R;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Onboarding helpers: the composable-lambda factory, equality, the pairing icon, and the
 * one-form sub-screens (import a key, restore a backup, enter a scanned code).
 */
public abstract class AppHelpers {
    /** Wraps a composable body so it runs in its own restart group (as ObjectUtil.composableLambda). */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ObjectUtil.composableLambda(key, block, composer);
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-tolerant: two nulls compare equal.
        return Objects.equals(first, second);
    }

    /** Two people paired: the how-it-works and connect icon. */
    public static final ImageVector PAIR = new ImageVector("Onboarding.Pair");

    public static ImageVector pairIcon() {
        return PAIR;
    }

    /** Import an existing secret key (armored text and its passphrase) as this device's identity. */
    public static void importScreen(WeldeRenController controller, UnitCallback onDone, Composer composer, int changed) {
        // All three screens share formScreen; this one passes the import kind and its own group
        // key, and does not read changed.
        formScreen(Form.IMPORT, controller, onDone, composer, -1240218270);
    }

    /**
     * The submit action of a form screen. The click starts the work on a background thread;
     * busy is true while it runs, an error shows its message, and success calls onDone.
     */
    public static final class Form implements UnitCallback {
        /**
         * Kinds select both the controller call in submit and the labels in formScreen; any value
         * other than IMPORT or RESTORE takes the scan labels and the pairing call, but only SCAN
         * shows the camera button and hides the passphrase field.
         */
        public static final int IMPORT = 1;
        public static final int RESTORE = 2;
        public static final int SCAN = 3;

        public final int kind;
        public final WeldeRenController controller;
        /**
         * These states are the same objects formScreen remembered and draws from; Form writes them
         * both on the click thread and from the background work.
         */
        public final MutableState text;
        public final MutableState passphrase;
        public final MutableState error;
        public final MutableState busy;
        public final UnitCallback onDone;

        public Form(int kind, WeldeRenController controller, MutableState text, MutableState passphrase, MutableState error, MutableState busy, UnitCallback onDone) {
            this.kind = kind;
            this.controller = controller;
            this.text = text;
            this.passphrase = passphrase;
            this.error = error;
            this.busy = busy;
            this.onDone = onDone;
        }

        @Override
        public kotlin.Unit invoke() {
            // Ignores clicks while a submission runs, so one press cannot start a second call to
            // the controller.
            if (Boolean.TRUE.equals(busy.getValue())) {
                return kotlin.Unit.INSTANCE;
            }
            // Clears the previous error, so a failed attempt's message is gone once this attempt
            // succeeds.
            error.setValue(null);
            // Set on the calling thread before the launch, so a second click arriving before the
            // coroutine starts is still ignored.
            busy.setValue(Boolean.TRUE);
            // The body is a function of two arguments only: launch checks the arity of what it runs.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
                // GlobalScope ties the work to no screen: it keeps running and writes the states
                // even if the form has left composition.
                submit();
                return kotlin.Unit.INSTANCE;
            });
            return kotlin.Unit.INSTANCE;
        }

        /** The background part. */
        private void submit() {
            // The text is trimmed so blanks around a pasted key or code do not reach the
            // controller; the passphrase goes through as typed. Both states start as empty
            // strings, so the casts see a String.
            String value = ((String) text.getValue()).trim();
            String pass = (String) passphrase.getValue();
            // Any Throwable ends the attempt with busy cleared; onDone runs only after the
            // controller call returns normally, and an exception thrown by onDone itself is caught
            // here too and shown as an error.
            try {
                switch (kind) {
                    case IMPORT:
                        controller.importIdentity(value, pass);
                        break;
                    case RESTORE:
                        controller.restoreBackup(value, pass);
                        break;
                    default:
                        controller.pairWithCode(value);
                        break;
                }
                busy.setValue(Boolean.FALSE);
                onDone.invoke();
            } catch (Throwable e) {
                String message = e.getMessage();
                // Falls back to the exception's simple class name when it has no message, so a
                // failure still leaves a non-null error for formScreen to draw.
                error.setValue(message != null ? message : e.getClass().getSimpleName());
                busy.setValue(Boolean.FALSE);
            }
        }
    }

    /**
     * One form screen: a title, a hint, the Scan button (scan only), the text field (and the
     * passphrase field for import and restore), the submit button, then a spinner while busy or
     * the error line.
     */
    static void formScreen(int kind, WeldeRenController controller, UnitCallback onDone, Composer composer, int key) {
        // Every remembered slot below is read in the same order on each composition; adding,
        // removing or reordering remember calls shifts which stored value each one gets back.
        composer.startReplaceGroup(key);
        MutableState text = remember(composer, "");
        MutableState passphrase = remember(composer, "");
        MutableState error = remember(composer, null);
        MutableState busy = remember(composer, Boolean.FALSE);
        Object submit = composer.rememberedValue();
        // Reuses the stored Form unless the slot is empty or controller or onDone is a different
        // instance; only those two are compared, by reference, since the states come from the
        // slots just above.
        if (submit == SlotMarkers.EMPTY || ((Form) submit).controller != controller || ((Form) submit).onDone != onDone) {
            submit = new Form(kind, controller, text, passphrase, error, busy, onDone);
            composer.updateRememberedValue(submit);
        }
        int title;
        int hint;
        int fieldLabel;
        int button;
        // The four string ids follow kind; for example RESTORE yields the restore title, body,
        // backup field label and restore button.
        if (kind == Form.IMPORT) {
            title = R.string.onb_import_title;
            hint = R.string.onb_import_body;
            fieldLabel = R.string.onb_import_key_label;
            button = R.string.onb_import_button;
        } else if (kind == Form.RESTORE) {
            title = R.string.onb_restore_title;
            hint = R.string.onb_restore_body;
            fieldLabel = R.string.onb_restore_backup_label;
            button = R.string.onb_restore_button;
        } else {
            title = R.string.onb_scan_title;
            hint = R.string.onb_scan_body;
            fieldLabel = R.string.onb_scan_code_label;
            button = R.string.onb_scan_pair;
        }
        EmptyModifier base = EmptyModifier.INSTANCE;
        TextView.show(StringResources.stringResource(title, composer), null, 0L, 0L, FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 131022);
        Spacing.space(composer, Sizes.height(base, 6.0F));
        TextView.show(StringResources.stringResource(hint, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        Spacing.space(composer, Sizes.height(base, 14.0F));
        // Each branch opens its own replace group with a distinct key, even the empty ones, so the
        // composer can tell which branch ran and the slots after it keep their positions.
        if (kind == Form.SCAN) {
            // The scan screen asks the camera first; the field below takes a typed code.
            composer.startReplaceGroup(6);
            ScanScreens.cameraButton((Form) submit, composer);
            Spacing.space(composer, Sizes.height(base, 8.0F));
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(7);
            composer.endReplaceGroup();
        }
        InputWidgets.textField((String) text.getValue(), (Callback) rememberSetter(composer, text), Sizes.fillMaxWidth, false, null, new OnboardingLabels.Label(fieldLabel), null, null, null, null, null, null, kind == Form.SCAN, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
        if (kind != Form.SCAN) {
            composer.startReplaceGroup(1);
            Spacing.space(composer, Sizes.height(base, 8.0F));
            // The passphrase setter is remembered inside this group, so its slot exists only on
            // the import and restore screens.
            InputWidgets.textField((String) passphrase.getValue(), (Callback) rememberSetter(composer, passphrase), Sizes.fillMaxWidth, false, null, new OnboardingLabels.Label(R.string.onb_passphrase_label), null, null, null, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(2);
            composer.endReplaceGroup();
        }
        Spacing.space(composer, Sizes.height(base, 14.0F));
        // Example: text of only spaces trims to empty, so the button is disabled; it is also
        // disabled while busy, which together with the check in Form blocks a second submit.
        boolean ready = !((String) text.getValue()).trim().isEmpty() && !(Boolean) busy.getValue();
        Widgets.filledButton((UnitCallback) submit, null, ready, null, null, null, null, null, new OnboardingLabels.Label(button), composer, 0, 0);
        String message = (String) error.getValue();
        // Busy wins over the error: while a submission runs the spinner shows even if an old
        // message is still stored.
        if ((Boolean) busy.getValue()) {
            composer.startReplaceGroup(3);
            Spacing.space(composer, Sizes.height(base, 12.0F));
            Progress.indicator(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
            composer.endReplaceGroup();
        } else if (message != null) {
            composer.startReplaceGroup(4);
            Spacing.space(composer, Sizes.height(base, 8.0F));
            TextView.show(message, null, ((ThemeColors) composer.consume(ColorLocals.LOCAL)).error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(5);
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
    }

    /** A state remembered at this position, starting at initial. */
    static MutableState remember(Composer composer, Object initial) {
        // On the first composition the slot is empty and a new state holding initial is stored;
        // later compositions return that same state and ignore initial.
        Object value = composer.rememberedValue();
        if (value == SlotMarkers.EMPTY) {
            value = States.mutableStateOf(initial);
            composer.updateRememberedValue(value);
        }
        return (MutableState) value;
    }

    /** A remembered field callback that keeps the typed text in state. */
    static StateSetter rememberSetter(Composer composer, MutableState state) {
        Object value = composer.rememberedValue();
        // Created once per position; the stored setter keeps pointing at the state given on the
        // first composition.
        if (value == SlotMarkers.EMPTY) {
            value = new StateSetter(state, 24);
            composer.updateRememberedValue(value);
        }
        return (StateSetter) value;
    }
}
