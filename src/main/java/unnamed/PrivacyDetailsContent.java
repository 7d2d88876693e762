/*
 * One class serves two confirm buttons, chosen by kind: it is both the button's composable content
 * and its click handler. Each constructor fills only the fields its kind uses and leaves the rest
 * null, so kind 6 must come through the first constructor and any other kind through the second,
 * or the click reaches a null field.
 */
package unnamed;

import com.welderen.app.R;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Confirm buttons. 6, clear history: closes the confirmation, then clears the messages off the
 * main thread with busy set, and shows the done notice. 7, remove account: the controller removes
 * the account waiting in pending, the account list is read again, and settings is left when no
 * account is left.
 */
public final class PrivacyDetailsContent implements Function2, UnitCallback {
    public final int kind;
    public final WeldeRenController viewModel;
    public final CoroutineScopeHolder scope;
    public final ObservableState confirm;
    public final ObservableState busy;
    public final ObservableState done;
    public final Profile profile;
    public final UnitCallback onBack;
    public final ObservableState pending;
    public final ObservableState accounts;

    public PrivacyDetailsContent(CoroutineScopeHolder scope, WeldeRenController viewModel, ObservableState confirm, ObservableState busy, ObservableState done, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.scope = scope;
        this.confirm = confirm;
        this.busy = busy;
        this.done = done;
        this.profile = null;
        this.onBack = null;
        this.pending = null;
        this.accounts = null;
    }

    public PrivacyDetailsContent(Profile profile, WeldeRenController viewModel, UnitCallback onBack, ObservableState pending, ObservableState accounts, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.scope = null;
        this.confirm = null;
        this.busy = null;
        this.done = null;
        this.profile = profile;
        this.onBack = onBack;
        this.pending = pending;
        this.accounts = accounts;
    }

    /** The button (composer, flags). */
    @Override
    public kotlin.Unit invoke(Object composer, Object changed) {
        // The button's onClick is this object, so a click runs invoke(); kind 6 labels it clear,
        // any other kind remove.
        ComposeSupport.button((Composer) composer, this, true, new ComposeSupport.Label(kind == 6 ? R.string.settings_clear : R.string.common_remove, null));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public kotlin.Unit invoke() {
        if (kind == 6) {
            // Hiding the confirmation and setting busy before the launch makes the card show its
            // spinner at once and makes PrivacyLambda ignore clicks while clearing runs.
            confirm.setValue(Boolean.FALSE);
            busy.setValue(Boolean.TRUE);
            // The body is a function of two arguments only: launch checks the arity of what it runs.
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
                clear();
                return kotlin.Unit.INSTANCE;
            });
            return kotlin.Unit.INSTANCE;
        }
        // Every kind but 6 takes this path, using the fields only the second constructor sets.
        viewModel.removeAccount(profile);
        // Pending is cleared after removal, so it no longer holds the removed account.
        pending.setValue(null);
        // The list is read back from the controller rather than edited locally, so it matches what
        // removal left; an empty list means no account remains and settings is left.
        List left = viewModel.accountEntries();
        accounts.setValue(left);
        if (left.isEmpty()) {
            onBack.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }

    /** 6: the clearing, off the main thread. */
    private void clear() {
        // The finally resets busy and sets done even when clearHistory throws, so the spinner
        // never stays on; the exception still reaches the coroutine.
        try {
            viewModel.clearHistory();
        } finally {
            busy.setValue(Boolean.FALSE);
            done.setValue(Boolean.TRUE);
        }
    }
}
