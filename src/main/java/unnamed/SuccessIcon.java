/*
 * Hands out one shared image vector; every create call returns the same ICON instance.
 */
package unnamed;

/** A ticked square: the identity is ready, or the key was backed up. */
public abstract class SuccessIcon {
    public static final ImageVector ICON = new ImageVector("Onboarding.Success");

    public static ImageVector create() {
        return ICON;
    }
}
