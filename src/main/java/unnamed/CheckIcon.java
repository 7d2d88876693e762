/*
 * Returns one shared ImageVector, created once at class load, on every call.
 */
package unnamed;

/** The check mark beside the selected language. */
public abstract class CheckIcon {
    public static final ImageVector ICON = new ImageVector("Onboarding.Check");

    public static ImageVector create() {
        return ICON;
    }
}
