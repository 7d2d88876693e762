package unnamed;

/** Button texts and the name field label of onboarding, and its relay icon. */
public abstract class OnboardingLabels {
    /** A fixed onboarding button text or field label. */
    public static final class Label implements Function2, ContentLambda {
        public final String text;

        public Label(String text) {
            this.text = text;
        }

        @Override
        public kotlin.Unit invoke(Object composer, Object changed) {
            TextView.show(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 262142);
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public kotlin.Unit invoke(Object scope, Object composer, Object changed) {
            return invoke(composer, changed);
        }
    }

    public static final ContentLambda backLabel = new Label("Back");
    public static final ContentLambda skipLabel = new Label("Skip");
    public static final ContentLambda nameFieldLabel = new Label("Your name");
    public static final ContentLambda createLabel = new Label("Create identity");
    public static final ContentLambda importLabel = new Label("Import key");
    public static final ContentLambda restoreLabel = new Label("Restore backup");
    public static final ContentLambda scanLabel = new Label("Scan a code");
    public static final ContentLambda connectLabel = new Label("Scan a contact's code");

    /** Messages passing through relays: the welcome and how-it-works icon. */
    public static final ImageVector RELAY = new ImageVector("Onboarding.Relay");

    public static ImageVector relayIcon() {
        return RELAY;
    }
}
