/*
 * Turns the setup page's Create click into a background job. invoke checks and sets the page's
 * states, then launches create on the IO dispatcher, and create resets generating when it ends,
 * however it ends. The scope, states and controller are all given at construction, and nothing
 * else is kept between clicks.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Create on the identity setup page. The click starts the key generation on the page's
 * coroutine scope, off the main thread; generating is true while it runs, and a failure puts
 * failText in the error line. The new identity reaches the page through controller.identity.
 */
public final class CreateIdentityAction implements UnitCallback {
    public final CoroutineScope scope;
    public final MutableState errorState;
    public final MutableState generating;
    public final MutableState nameState;
    public final WeldeRenController controller;
    public final String failText;

    public CreateIdentityAction(CoroutineScope scope, MutableState errorState, MutableState generating, MutableState nameState, WeldeRenController controller, String failText) {
        this.scope = scope;
        this.errorState = errorState;
        this.generating = generating;
        this.nameState = nameState;
        this.controller = controller;
        this.failText = failText;
    }

    /** The click. A second click while a key is being made does nothing. */
    @Override
    public kotlin.Unit invoke() {
        if (Boolean.TRUE.equals(generating.getValue())) {
            return kotlin.Unit.INSTANCE;
        }
        // The previous error is cleared before generating is set, so a retry starts with no stale
        // message.
        errorState.setValue(null);
        generating.setValue(Boolean.TRUE);
        // The stored scope has the app's own CoroutineScope type and is used only when it is also
        // a kotlinx scope. Otherwise GlobalScope is used, and its job is not cancelled along with
        // the page.
        kotlinx.coroutines.CoroutineScope launchScope = scope instanceof kotlinx.coroutines.CoroutineScope ? (kotlinx.coroutines.CoroutineScope) scope : GlobalScope.INSTANCE;
        // The body is a function of two arguments only: launch checks the arity of what it runs.
        BuildersKt.launch(launchScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
            create();
            return kotlin.Unit.INSTANCE;
        });
        return kotlin.Unit.INSTANCE;
    }

    /** The coroutine body: makes and stores the identity under the typed name. */
    private void create() {
        // Leading and trailing spaces are dropped; for example, "  Ann " becomes "Ann".
        String name = ((String) nameState.getValue()).trim();
        try {
            controller.createIdentity(name);
        } catch (Throwable e) {
            // Throwable is caught, not just Exception, so even an Error from createIdentity shows
            // failText rather than escaping the coroutine.
            errorState.setValue(failText);
        } finally {
            // finally resets generating after success and failure alike, so the Create button
            // works again.
            generating.setValue(Boolean.FALSE);
        }
    }
}
