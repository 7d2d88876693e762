package unnamed;

/**
 * The QR scan sub-screen of onboarding. The scanned (or typed) code of a contact is handed to the
 * controller, which pairs with it; then onDone goes back to the flow.
 */
public abstract class ScanScreens {
    public static void scanScreen(WeldeRenController controller, UnitCallback onDone, Composer composer, int changed) {
        AppHelpers.formScreen(AppHelpers.Form.SCAN, controller, onDone, composer, 1900456517);
    }
}
