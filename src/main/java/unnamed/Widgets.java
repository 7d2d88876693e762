/*
 * Builds onboarding pieces on the composer passed in. Two button helpers forward to
 * Buttons.textButton, a screen shows a new identity's fingerprint and makes a passphrase-locked
 * backup, and a restore screen is handed to AppHelpers.formScreen. identityScreen keeps the
 * passphrase, the backup text and the error in remembered MutableState, and two Backup callbacks,
 * one per kind, read and write those same states. Calls into the composer must come in the same
 * order on every pass, because remembered values and replace groups are matched by position.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.welderen.app.MainActivity;
import com.welderen.app.R;

/**
 * Onboarding widgets: the text and filled buttons (handed to the Material buttons), and the
 * identity and restore-backup sub-screens.
 */
public abstract class Widgets {
    /** A text button; same parameters and flags as Buttons.textButton. */
    public static void textButton(UnitCallback onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object padding, ContentLambda content, Composer composer, int changed, int defaults) {
        // Only the click, the enabled flag, the content, the composer and changed reach
        // Buttons.textButton. Modifier, shape, colors and padding go as null, and the value 2 is
        // ORed into defaults on the way.
        Buttons.textButton(onClick, null, enabled, null, null, null, content, composer, changed, defaults | 2);
    }

    /**
     * A filled button. Only drawing tells it from a text button, so it is shown as one: the
     * content, the click and whether it is enabled (true when defaults bit 2 is set).
     */
    public static void filledButton(UnitCallback onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object padding, ContentLambda content, Composer composer, int changed, int defaults) {
        // The button is enabled if the caller passes true or sets the 4 bit in defaults. For
        // example, enabled false with defaults 4 gives true, and enabled false with defaults 0
        // gives false.
        boolean isEnabled = (defaults & 4) != 0 || enabled;
        // The caller's changed and defaults are not forwarded; fixed values go instead, so every
        // filled button reaches Buttons.textButton with the same flags.
        Buttons.textButton(onClick, null, isEnabled, null, null, null, content, composer, 6, 0x3a);
    }

    /**
     * Shows the identity just made: the whole fingerprint in groups of four, a hint, its backup
     * and Done. Make backup locks the secret key with the passphrase typed and shows the backup,
     * the text Restore backup takes, with Copy.
     */
    public static void identityScreen(Identity record, UnitCallback onDone, Composer composer, int changed) {
        // Opens the group that the last line of the method closes, so the two calls must stay
        // paired around everything drawn here.
        composer.startReplaceGroup(-1131406570);
        EmptyModifier base = EmptyModifier.INSTANCE;
        TextView.show(StringResources.stringResource(R.string.onb_identity_title, composer), null, 0L, 0L, FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 131022);
        Spacing.space(composer, Sizes.height(base, 10.0F));
        String hex = record.fingerprint.value;
        StringBuilder grouped = new StringBuilder();
        // Steps through the fingerprint four characters at a time and puts a space before every
        // group but the first. Math.min trims the last group, so a 40-character fingerprint gives
        // ten groups in 49 characters, and ABCDEF gives ABCD EF. An empty fingerprint gives an
        // empty string.
        for (int i = 0; i < hex.length(); i += 4) {
            if (i > 0) {
                grouped.append(' ');
            }
            grouped.append(hex, i, Math.min(hex.length(), i + 4));
        }
        TextView.show(grouped.toString(), null, 0L, 0L, null, FontFamilies.monospace, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262110);
        Spacing.space(composer, Sizes.height(base, 8.0F));
        TextView.show(StringResources.stringResource(R.string.onb_identity_hint, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        Spacing.space(composer, Sizes.height(base, 14.0F));
        // The local context must be the MainActivity, or the cast throws. Its app is the
        // controller that both Backup clicks use.
        WeldeRenController app = ((MainActivity) composer.consume(AndroidLocals.LOCAL_CONTEXT)).app;
        // Three states are remembered in this fixed order. The passphrase starts empty and the
        // backup and error start null, so at first neither branch below shows anything.
        MutableState passphrase = AppHelpers.remember(composer, "");
        MutableState backup = AppHelpers.remember(composer, null);
        MutableState error = AppHelpers.remember(composer, null);
        InputWidgets.textField((String) passphrase.getValue(), (Callback) AppHelpers.rememberSetter(composer, passphrase), Sizes.fillMaxWidth, false, null, new OnboardingLabels.Label(R.string.onb_passphrase_label), null, null, null, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
        // Make backup is enabled only while a passphrase is typed. remembered keeps the first
        // Backup built here, which stays correct because the states it holds are the same
        // remembered objects on every pass.
        filledButton(remembered(composer, new Backup(app, passphrase, backup, error, 0)), null, !((String) passphrase.getValue()).isEmpty(), null, null, null, null, null, new OnboardingLabels.Label(R.string.onb_backup_make), composer, 0, 0);
        String made = (String) backup.getValue();
        String message = (String) error.getValue();
        // Keys 1, 2 and 3 give the backup, error and empty cases groups of their own, so the
        // composer never reuses one branch's slots for another.
        composer.startReplaceGroup(made != null ? 1 : message != null ? 2 : 3);
        if (made != null) {
            TextView.show(made, null, 0L, 0L, null, FontFamilies.monospace, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262110);
            // The Copy click is remembered at its own position inside the backup branch, so it
            // does not take the Make backup click's slot.
            textButton(remembered(composer, new Backup(app, passphrase, backup, error, 1)), null, true, null, null, null, new OnboardingLabels.Label(R.string.common_copy), composer, 0, 0);
        } else if (message != null) {
            // The error text is drawn in the theme's error colour.
            TextView.show(message, null, ((ThemeColors) composer.consume(ColorLocals.LOCAL)).error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
        }
        composer.endReplaceGroup();
        Spacing.space(composer, Sizes.height(base, 14.0F));
        filledButton(onDone, null, true, null, null, null, null, null, new OnboardingLabels.Label(R.string.onb_identity_done), composer, 0, 0);
        composer.endReplaceGroup();
    }

    /** The click remembered at this position, made the first time. */
    private static UnitCallback remembered(Composer composer, UnitCallback click) {
        // Reads the slot at the composer's current position. On the first pass the slot is empty,
        // so the given click is stored and returned; later passes return the stored click and drop
        // the new one.
        Object kept = composer.rememberedValue();
        if (kept == SlotMarkers.EMPTY) {
            kept = click;
            composer.updateRememberedValue(kept);
        }
        return (UnitCallback) kept;
    }

    /** The backup clicks: 0 makes the backup under the passphrase typed, 1 copies it. */
    public static final class Backup implements UnitCallback {
        /**
         * Holds the same MutableState objects that identityScreen remembered, so a click writes
         * straight into what the screen reads on its next pass.
         */
        public final WeldeRenController app;
        public final MutableState passphrase;
        public final MutableState backup;
        public final MutableState error;
        public final int kind;

        public Backup(WeldeRenController app, MutableState passphrase, MutableState backup, MutableState error, int kind) {
            this.app = app;
            this.passphrase = passphrase;
            this.backup = backup;
            this.error = error;
            this.kind = kind;
        }

        @Override
        public kotlin.Unit invoke() {
            // Kind 1 copies the current backup to the clipboard under the label backup and
            // confirms with a short toast. Any other kind makes a backup.
            if (kind == 1) {
                ((ClipboardManager) app.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("backup", (String) backup.getValue()));
                Toast.makeText(app.context, R.string.common_copied, Toast.LENGTH_SHORT).show();
                return kotlin.Unit.INSTANCE;
            }
            try {
                // A success stores the backup and clears any earlier error. A failure clears the
                // backup and keeps the exception's message, so at most one of the two shows. If
                // the message is null, both end up null and neither branch shows.
                backup.setValue(app.backup((String) passphrase.getValue()));
                error.setValue(null);
            } catch (Exception e) {
                backup.setValue(null);
                error.setValue(e.getMessage());
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restores an identity from a backup and its passphrase; onDone goes back to the flow. */
    public static void restoreScreen(WeldeRenController controller, UnitCallback onDone, Composer composer, int changed) {
        // The whole screen comes from AppHelpers.formScreen with the RESTORE form, and changed is
        // not passed on.
        AppHelpers.formScreen(AppHelpers.Form.RESTORE, controller, onDone, composer, 1450327786);
    }
}
