/*
 * Supplies one shared key icon; create returns the same ICON object on every call.
 */
package unnamed;

/** A key: the identity setup, backup and done pages. */
public abstract class SetupIcon {
    public static final ImageVector ICON = new ImageVector("Onboarding.Key");

    public static ImageVector create() {
        return ICON;
    }
}
