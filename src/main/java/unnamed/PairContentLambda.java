/*
 * Reads the current pairing step from state on every composition and draws that step inside its
 * own keyed replace group. Every step except the start is followed by a shared error line and a
 * back button. Step buttons write new PairScreen values into state through remembered
 * ClickActions, while the Step clicks act on the controller's pairing, contacts and the clipboard
 * and put any failure text into error. The flow runs from start, to showing a code or invite or
 * entering one, to PairVerify after a successful parse, and to PairCompleted after pairing.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welderen.app.MainActivity;
import com.welderen.app.R;

import java.util.List;

/**
 * The pairing surface for the step in state. From the start a person picks: show my code,
 * create an invite, or enter one. My code and the invite show the active identity's invite, My
 * code as a QR code above its text; an entered (or scanned) invite is checked, then its
 * fingerprint is shown to compare before the pairing runs.
 */
public final class PairContentLambda implements Function2, ContentLambda {
    public final ObservableState state;
    public final int kind;

    public PairContentLambda(ObservableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        Context context = (Context) c.consume(AndroidLocals.LOCAL_CONTEXT);
        // The cast fails unless the composition's context is MainActivity itself, whose app field
        // supplies the controller.
        WeldeRenController app = ((MainActivity) context).app;
        Object step = state.getValue();
        // A null state counts as the start, so a fresh state shows the three choices.
        if (step == null || step instanceof PairStart) {
            // Group keys 1 to 8 keep each branch's remembered values apart; reusing a key would
            // let one step read another step's slots.
            c.startReplaceGroup(1);
            text(c, StringResources.stringResource(R.string.pair_how, c));
            button(c, PairMyCode.INSTANCE, R.string.pair_my_code);
            button(c, PairCreateInvite.INSTANCE, R.string.pair_create_invite_title);
            button(c, PairEnterInvite.INSTANCE, R.string.pair_enter_invite_title);
            c.endReplaceGroup();
            return kotlin.Unit.INSTANCE;
        }
        c.startReplaceGroup(2);
        // error is remembered in group 2, so it lasts across reruns until a Step clears it or sets
        // a message.
        MutableState error = AppHelpers.remember(c, null);
        if (step instanceof PairMyCode || step instanceof PairCreateInvite) {
            c.startReplaceGroup(3);
            String invite = app.pairing.invite();
            text(c, StringResources.stringResource(step instanceof PairMyCode ? R.string.pair_my_code_body : R.string.pair_invite_body, c));
            // Only My code shows the QR image, and the bitmap is built again on every composition
            // of this step.
            if (invite != null && step instanceof PairMyCode) {
                UiBuilders.image(new BitmapImage(qrCode(invite)), StringResources.stringResource(R.string.pair_my_code_image, c), EmptyModifier.INSTANCE, c, 0, 0);
            }
            // A null invite shows the pair_no_identity text in its place.
            text(c, invite != null ? invite : StringResources.stringResource(R.string.pair_no_identity, c));
            if (invite != null && step instanceof PairCreateInvite) {
                // Share hands the pair_share_invite text and the invite to SuspendBlock kind 20.
                SettingsBody.action(c, StringResources.stringResource(R.string.pair_share, c), new SuspendBlock(context, StringResources.stringResource(R.string.pair_share_invite, c), invite, 20));
                // Copy wraps the invite in a new MutableState so that Step kind 3 can read it the
                // same way as a typed code.
                SettingsBody.action(c, StringResources.stringResource(R.string.common_copy, c), new Step(this, app, new MutableState(invite), error, 3));
            }
            c.endReplaceGroup();
        } else if (step instanceof PairEnterInvite) {
            c.startReplaceGroup(4);
            // code starts empty and holds what is typed, pasted or scanned; Scan, Paste and Next
            // all share it.
            MutableState code = AppHelpers.remember(c, "");
            text(c, StringResources.stringResource(R.string.pair_enter_body, c));
            InputWidgets.textField((String) code.getValue(), AppHelpers.rememberSetter(c, code), Sizes.fillMaxWidth, false, null,
                    new ComposeSupport.Label(R.string.pair_invite, null), null, null, null, null, null, null, true, 0, 0, null, null, c, 1573296, 12582912, 8257464);
            SettingsBody.action(c, StringResources.stringResource(R.string.pair_scan, c), new Step(this, app, code, error, 2));
            SettingsBody.action(c, StringResources.stringResource(R.string.pair_paste, c), new Step(this, app, code, error, 4));
            SettingsBody.action(c, StringResources.stringResource(R.string.common_next, c), new Step(this, app, code, error, 0));
            c.endReplaceGroup();
        } else if (step instanceof PairVerify) {
            c.startReplaceGroup(5);
            ContactEntry contact = ((PairVerify) step).contact;
            text(c, StringResources.stringResource(R.string.pair_compare, c));
            // The name and a colon come first only when a name is set; for example, no name and
            // fingerprint ABCD1234EF shows ABCD 1234 EF.
            text(c, (contact.name != null ? contact.name + ": " : "") + grouped(contact.fingerprint.value));
            // Match passes null for code, because Step kind 1 reads the invite from the PairVerify
            // held in state.
            SettingsBody.action(c, StringResources.stringResource(R.string.pair_match, c), new Step(this, app, null, error, 1));
            c.endReplaceGroup();
        } else {
            // Every other step reaches this branch and is cast to PairCompleted.
            c.startReplaceGroup(6);
            ContactEntry contact = ((PairCompleted) step).contact;
            // Here the name is followed by a space instead of a colon, and the whole string is
            // passed as the format argument of pair_added.
            text(c, StringResources.stringResource(R.string.pair_added, new Object[] {(contact.name != null ? contact.name + " " : "") + grouped(contact.fingerprint.value)}, c));
            c.endReplaceGroup();
        }
        // Separate keys for the states with and without an error keep the slot layout stable as
        // the error appears and disappears.
        c.startReplaceGroup(error.getValue() == null ? 7 : 8);
        if (error.getValue() != null) {
            text(c, (String) error.getValue());
        }
        c.endReplaceGroup();
        // When state goes back to PairStart, group 2 is no longer composed, so its remembered
        // error and code are dropped.
        button(c, PairStart.INSTANCE, R.string.common_back);
        c.endReplaceGroup();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public kotlin.Unit invoke(Object scope, Object composer, Object changed) {
        // The content-lambda form ignores its scope and draws the same content.
        return invoke(composer, changed);
    }

    /** The fingerprint in groups of four. */
    static String grouped(String fingerprint) {
        StringBuilder out = new StringBuilder();
        // Steps through in fours and cuts the last group short; for example, ABCDEFGHIJ gives ABCD
        // EFGH IJ.
        for (int i = 0; i < fingerprint.length(); i += 4) {
            out.append(i == 0 ? "" : " ").append(fingerprint, i, Math.min(i + 4, fingerprint.length()));
        }
        return out.toString();
    }

    /** The QR code of text, black on white, 512 pixels square. */
    static Bitmap qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512);
            // The size is read back from the matrix instead of being taken as 512.
            int size = matrix.getWidth();
            int[] pixels = new int[size * size];
            for (int i = 0; i < pixels.length; i++) {
                // Pixels are laid out row by row: i % size is x and i / size is y, so with size
                // 512, i = 513 lands at x 1, y 1.
                pixels[i] = matrix.get(i % size, i / size) ? Color.BLACK : Color.WHITE;
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // An encoding failure becomes an unchecked exception, so composition fails instead of
            // showing an empty image.
            throw new IllegalStateException(e);
        }
    }

    private static void text(Composer c, String text) {
        Texts.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
    }

    /** A button that moves to step; res is its text. */
    private void button(Composer c, PairScreen step, int res) {
        // Each button call takes the next remembered slot, so the first composition fixes the step
        // each slot's ClickAction moves to, and that target is not checked again later.
        Object action = c.rememberedValue();
        if (action == SlotMarkers.EMPTY) {
            action = new ClickAction(29, state, step);
            c.updateRememberedValue(action);
        }
        Buttons.textButton((UnitCallback) action, null, false, null, null, null, new ComposeSupport.Label(res, null), c, 805306374, 510);
    }

    /**
     * The pairing clicks: 0 checks the typed invite and goes on to verify it, 1 pairs with the
     * verified inviter off the main thread and ends on Paired, 2 reads the camera into the field,
     * 3 copies the invite to the clipboard and 4 pastes the clipboard's text into the field.
     */
    public static final class Step implements UnitCallback {
        public final PairContentLambda content;
        public final WeldeRenController app;
        public final MutableState code;
        public final MutableState error;
        public final int kind;

        public Step(PairContentLambda content, WeldeRenController app, MutableState code, MutableState error, int kind) {
            this.content = content;
            this.app = app;
            this.code = code;
            this.error = error;
            this.kind = kind;
        }

        @Override
        public kotlin.Unit invoke() {
            // Every click first clears the previous error.
            error.setValue(null);
            ClipboardManager clipboard = (ClipboardManager) app.context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (kind == 3) {
                clipboard.setPrimaryClip(ClipData.newPlainText("invite", (String) code.getValue()));
            } else if (kind == 4) {
                ClipData clip = clipboard.getPrimaryClip();
                // Paste leaves the field unchanged when the clipboard is empty or its first item
                // has no text.
                if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
                    code.setValue(clip.getItemAt(0).getText().toString());
                }
            } else if (kind == 2) {
                String scanned = QrCamera.scan();
                // A null scan leaves the field as it was.
                if (scanned != null) {
                    code.setValue(scanned);
                }
            } else if (kind == 0) {
                try {
                    // parse checks the typed text. On success state moves to PairVerify with the
                    // parsed contact and the raw text; on KeyImportException the message is shown
                    // and the step stays.
                    content.state.setValue(new PairVerify(ContactController.parse((String) code.getValue()), (String) code.getValue()));
                } catch (KeyImportException e) {
                    error.setValue(e.getMessage());
                }
            } else {
                // The step is read on the click's thread before the worker starts, and the cast
                // expects it to still be PairVerify.
                PairVerify verify = (PairVerify) content.state.getValue();
                // pair runs on a new thread, off the main thread, and both the result and any
                // error are written to state from that thread.
                new Thread(() -> {
                    try {
                        ContactEntry contact = app.pairing.pair(verify.code);
                        // indexOf gives -1 when the contact is not in the list.
                        int index = ((List) app.contacts.list.getValue()).indexOf(contact);
                        // The move to the done step goes through AccountScreenLambda kind 17, with
                        // state, the contact and its index.
                        new AccountScreenLambda(content.state, 17).invoke(contact, index);
                    } catch (KeyImportException e) {
                        // Only KeyImportException is caught; its message goes into error and state
                        // stays on the verify step.
                        error.setValue(e.getMessage());
                    }
                }).start();
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
