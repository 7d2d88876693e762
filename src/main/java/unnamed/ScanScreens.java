/*
 * scanScreen hands the whole screen to AppHelpers.formScreen with the SCAN form, and cameraButton
 * adds a camera button to such a form. A scanned code is written into the form's text state and
 * submitted through form.invoke(), the same path a typed code takes. A scan with no code sets the
 * form's error to the localized none text. The form's busy state gates both the button and the
 * click itself.
 */
package unnamed;

import com.welderen.app.R;

/**
 * The QR scan sub-screen of onboarding. The scanned (or typed) code of a contact is handed to the
 * controller, which pairs with it; then onDone goes back to the flow.
 */
public abstract class ScanScreens {
    public static void scanScreen(WeldeRenController controller, UnitCallback onDone, Composer composer, int changed) {
        AppHelpers.formScreen(AppHelpers.Form.SCAN, controller, onDone, composer, 1900456517);
    }

    /** The Scan button: asks the camera for a code and submits it as if it were typed. */
    static void cameraButton(AppHelpers.Form form, Composer composer) {
        String none = StringResources.stringResource(R.string.onb_scan_none, composer);
        Object action = composer.rememberedValue();
        // The remembered action is rebuilt when the form differs or the none text has changed, for
        // example after a language switch, so a click never shows an old message.
        if (action == SlotMarkers.EMPTY || ((CameraScan) action).form != form || !((CameraScan) action).none.equals(none)) {
            action = new CameraScan(form, none);
            composer.updateRememberedValue(action);
        }
        // busy is unboxed here, so it must hold a non-null Boolean; the button is disabled while
        // it is true.
        Widgets.filledButton((UnitCallback) action, null, !(Boolean) form.busy.getValue(), null, null, null, null, null, new OnboardingLabels.Label(R.string.onb_scan_button), composer, 0, 0);
    }

    /** One scan: the code goes into the field and the form is submitted; no code shows none. */
    public static final class CameraScan implements UnitCallback {
        public final AppHelpers.Form form;
        public final String none;

        public CameraScan(AppHelpers.Form form, String none) {
            this.form = form;
            this.none = none;
        }

        @Override
        public kotlin.Unit invoke() {
            // The click checks busy again, because the button's enabled state comes from the last
            // composition.
            if (Boolean.TRUE.equals(form.busy.getValue())) {
                return kotlin.Unit.INSTANCE;
            }
            String code = QrCamera.scan();
            // A null from QrCamera.scan is treated as no code, and nothing is submitted.
            if (code == null) {
                form.error.setValue(none);
            } else {
                form.text.setValue(code);
                form.invoke();
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
