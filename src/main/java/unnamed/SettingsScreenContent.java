/*
 * Draws the relay-server settings body and also carries the Check action. The composable invoke
 * reads the typed address from url and remembers each click or change callback once per slot. It
 * uses valid, supplied by the caller, to decide the invalid-address hint and to enable Check and
 * Save. Check first writes a checking message into status. It then launches the two-argument
 * invoke on the IO dispatcher, which connects to the normalized address with five-second timeouts.
 * That call writes either the HTTP response code text or a no-answer text back into status.
 */
package unnamed;

import android.content.Context;

import com.welderen.app.R;

import java.net.HttpURLConnection;
import java.net.URL;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Body of the relay-server screen: the address field, a hint while the address is not a valid
 * https one, the address in use (shown on request), Check, which asks the server whether it
 * answers, and Save, which asks for confirmation first. An empty address means the default.
 */
public final class SettingsScreenContent implements ContentLambda, UnitCallback, kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    /**
     * True when the caller judged the typed address acceptable. It hides the invalid-address hint
     * and is the only condition that enables Check.
     */
    public final boolean valid;
    public final CoroutineScopeHolder scope;
    public final boolean firstRun;
    public final WeldeRenController viewModel;
    /**
     * Must hold a non-null String, because invoke calls trim on it directly.
     */
    public final ObservableState url;
    /**
     * Holds the message shown under Check; null hides the line.
     */
    public final ObservableState status;
    public final ObservableState reveal;
    public final ObservableState showConfirm;
    public final ObservableState showNotice;

    public SettingsScreenContent(Context context, boolean valid, CoroutineScopeHolder scope, boolean firstRun, WeldeRenController viewModel, ObservableState url, ObservableState status, ObservableState reveal, ObservableState showConfirm, ObservableState showNotice) {
        this.context = context;
        this.valid = valid;
        this.scope = scope;
        this.firstRun = firstRun;
        this.viewModel = viewModel;
        this.url = url;
        this.status = status;
        this.reveal = reveal;
        this.showConfirm = showConfirm;
        this.showNotice = showNotice;
    }

    @Override
    public kotlin.Unit invoke(Object padding, Object composer, Object changed) {
        Composer c = (Composer) composer;
        String typed = (String) url.getValue();
        // Whitespace-only input such as "   " trims to empty and counts as blank. A blank address
        // suppresses the hint and still enables Save, because empty means the default server.
        boolean blank = typed.trim().isEmpty();
        ComposeSupport.text(c, firstRun ? R.string.settings_server_first : R.string.settings_server_body);
        // On the first composition rememberedValue returns SlotMarkers.EMPTY. The callback created
        // then is stored in the slot and reused on every later recomposition, so the field keeps a
        // single change handler.
        Object onChange = c.rememberedValue();
        if (onChange == SlotMarkers.EMPTY) {
            onChange = new TextStateChange(url, 16);
            c.updateRememberedValue(onChange);
        }
        TextFields.textField(typed, (ValueCallback) onChange, null, false, null, null, new ComposeSupport.Label(R.string.settings_server_label, null), null, null, null, null, null, true, 0, 0, null, null, c, 12582960, 12582912, 8257404);
        // The hint appears only for a non-blank address that the caller judged invalid. Both
        // branches open a replace group (key 1 or 2), so the slot layout stays consistent
        // whichever branch runs.
        if (!valid && !blank) {
            c.startReplaceGroup(1);
            ComposeSupport.text(c, R.string.settings_server_invalid);
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(2);
            c.endReplaceGroup();
        }
        // Reveal may still be null before the first toggle; Boolean.TRUE.equals treats that null
        // as hidden.
        boolean shown = Boolean.TRUE.equals(reveal.getValue());
        Object onReveal = c.rememberedValue();
        if (onReveal == SlotMarkers.EMPTY) {
            onReveal = new ToggleStateAction(reveal, 3);
            c.updateRememberedValue(onReveal);
        }
        ComposeSupport.button(c, (UnitCallback) onReveal, true, new ComposeSupport.Label(shown ? R.string.settings_server_hide : R.string.settings_server_show, null));
        if (shown) {
            c.startReplaceGroup(3);
            // The in-use address comes from RelaySettings.getRelayBaseUrl, not from the text
            // field, so it can differ from what is currently typed.
            ComposeSupport.text(c, context.getString(R.string.settings_server_in_use, RelaySettings.getRelayBaseUrl(context)));
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(4);
            c.endReplaceGroup();
        }
        // Check passes this object as its click callback, which runs the no-argument invoke. It is
        // enabled only when valid, so a blank address can never be checked.
        ComposeSupport.button(c, this, valid, new ComposeSupport.Label(R.string.settings_server_check, null));
        String message = (String) status.getValue();
        if (message != null) {
            c.startReplaceGroup(5);
            ComposeSupport.text(c, message);
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(6);
            c.endReplaceGroup();
        }
        Object onSave = c.rememberedValue();
        if (onSave == SlotMarkers.EMPTY) {
            onSave = new StateCallback(showConfirm, 18);
            c.updateRememberedValue(onSave);
        }
        // Save is enabled when the address is valid or blank. Pressing it only hands showConfirm
        // to StateCallback kind 18, the confirmation step, and does not save directly.
        ComposeSupport.button(c, (UnitCallback) onSave, valid || blank, new ComposeSupport.Label(R.string.common_save, null));
        return kotlin.Unit.INSTANCE;
    }

    /** Check: asks the typed server, off the main thread, and shows whether it answered. */
    @Override
    public kotlin.Unit invoke() {
        // Status is set before the launch, so the checking text appears at once; the background
        // result later replaces it.
        status.setValue(context.getString(R.string.settings_server_checking));
        // The body goes as a two-argument lambda: this object is also a three-argument one.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, k) -> invoke(s, k));
        return kotlin.Unit.INSTANCE;
    }

    /** The background part of Check. */
    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        String answer;
        try {
            // A malformed normalized address throws at this point and ends in the no-answer text.
            HttpURLConnection connection = (HttpURLConnection) new URL(RelaySettings.normalizeUrl((String) url.getValue())).openConnection();
            // Connect and read each wait at most 5000 ms. A silent server therefore produces the
            // no-answer text instead of hanging the check.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Any HTTP status counts as an answer: a 404, for example, is shown as code 404. Only
            // an exception leads to the no-answer text.
            int code = connection.getResponseCode();
            connection.disconnect();
            answer = context.getString(R.string.settings_server_answered, code);
        } catch (Exception e) {
            answer = context.getString(R.string.settings_server_no_answer);
        }
        status.setValue(answer);
        return kotlin.Unit.INSTANCE;
    }
}
