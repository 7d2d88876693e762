/*
 * Shared, stateless label objects. Each Label holds only a string resource id and resolves it with
 * stringResource every time it is drawn, so one instance can be shared by every screen. The same
 * Label works both as a two-argument composable and as a three-argument content lambda, and the
 * latter ignores its scope and forwards the call. relayIcon returns the single RELAY vector.
 */
package unnamed;

import com.welderen.app.R;

/** Button texts and the name field label of onboarding, and its relay icon. */
public abstract class OnboardingLabels {
    /** A fixed onboarding button text or field label: a string resource, read when shown. */
    public static final class Label implements Function2, ContentLambda {
        public final int id;

        public Label(int id) {
            this.id = id;
        }

        @Override
        public kotlin.Unit invoke(Object composer, Object changed) {
            // Only the text is supplied; every other parameter is left empty so the text keeps its
            // default style.
            TextView.show(StringResources.stringResource(id, (Composer) composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 262142);
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public kotlin.Unit invoke(Object scope, Object composer, Object changed) {
            return invoke(composer, changed);
        }
    }

    /**
     * Built once when the class loads and shared by every screen that shows these texts.
     */
    public static final ContentLambda backLabel = new Label(R.string.onb_back);
    public static final ContentLambda skipLabel = new Label(R.string.onb_skip);
    public static final ContentLambda nameFieldLabel = new Label(R.string.onb_name_label);
    public static final ContentLambda createLabel = new Label(R.string.onb_create);
    public static final ContentLambda importLabel = new Label(R.string.onb_import);
    public static final ContentLambda restoreLabel = new Label(R.string.onb_restore);
    public static final ContentLambda scanLabel = new Label(R.string.onb_scan);
    public static final ContentLambda connectLabel = new Label(R.string.onb_connect_scan);

    /** Messages passing through relays: the welcome and how-it-works icon. */
    public static final ImageVector RELAY = new ImageVector("Onboarding.Relay");

    public static ImageVector relayIcon() {
        return RELAY;
    }
}
