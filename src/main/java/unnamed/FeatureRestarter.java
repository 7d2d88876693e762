/*
 * Holds one featureItem call's icon, title, body and changed flags so the composer can run
 * OnboardingScreens.featureItem again with the same arguments when it restarts that row.
 */
package unnamed;

/** Restart block of one feature row on the how-it-works page. */
public final class FeatureRestarter implements Function2 {
    public final ImageVector icon;
    public final String title;
    public final String body;
    public final int changed;
    public final int kind;

    public FeatureRestarter(ImageVector icon, String title, String body, int changed, int kind) {
        this.icon = icon;
        this.title = title;
        this.body = body;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object ignored) {
        // The lowest bit is set on the recorded flags; the second invoke argument is ignored.
        OnboardingScreens.featureItem(icon, title, body, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
