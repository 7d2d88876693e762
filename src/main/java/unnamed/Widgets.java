package unnamed;

import com.welderen.app.R;

/**
 * Onboarding widgets: the text and filled buttons (handed to the Material buttons), and the
 * identity and restore-backup sub-screens.
 */
public abstract class Widgets {
    /** A text button; same parameters and flags as Buttons.textButton. */
    public static void textButton(UnitCallback onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object padding, ContentLambda content, Composer composer, int changed, int defaults) {
        Buttons.textButton(onClick, null, enabled, null, null, null, content, (UiComposer) (Object) composer, changed, defaults | 2);
    }

    /**
     * A filled button. Only drawing tells it from a text button, so it is shown as one: the
     * content, the click and whether it is enabled (true when defaults bit 2 is set).
     */
    public static void filledButton(UnitCallback onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object padding, ContentLambda content, Composer composer, int changed, int defaults) {
        boolean isEnabled = (defaults & 4) != 0 || enabled;
        Buttons.textButton(onClick, null, isEnabled, null, null, null, content, (UiComposer) (Object) composer, 6, 0x3a);
    }

    /** Shows the identity just made: the whole fingerprint in groups of four, a hint and Done. */
    public static void identityScreen(IdentityRecord record, UnitCallback onDone, Composer composer, int changed) {
        composer.startReplaceGroup(-1131406570);
        EmptyModifier base = EmptyModifier.INSTANCE;
        TextView.show(StringResources.get(R.string.onb_identity_title, composer), null, 0L, 0L, FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 131022);
        Spacing.space(composer, Sizes.height(base, 10.0F));
        String hex = record.fingerprint.value;
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < hex.length(); i += 4) {
            if (i > 0) {
                grouped.append(' ');
            }
            grouped.append(hex, i, Math.min(hex.length(), i + 4));
        }
        TextView.show(grouped.toString(), null, 0L, 0L, null, FontFamilies.monospace, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262110);
        Spacing.space(composer, Sizes.height(base, 8.0F));
        TextView.show(StringResources.get(R.string.onb_identity_hint, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        Spacing.space(composer, Sizes.height(base, 14.0F));
        filledButton(onDone, null, true, null, null, null, null, null, new OnboardingLabels.Label(R.string.onb_identity_done), composer, 0, 0);
        composer.endReplaceGroup();
    }

    /** Restores an identity from a backup and its passphrase; onDone goes back to the flow. */
    public static void restoreScreen(WeldeRenController controller, UnitCallback onDone, Composer composer, int changed) {
        AppHelpers.formScreen(AppHelpers.Form.RESTORE, controller, onDone, composer, 1450327786);
    }
}
