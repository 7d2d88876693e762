/*
 * Composes a single text line for the relay-server confirmation, choosing between two string
 * resources by firstRun alone.
 */
package unnamed;

import com.welderen.app.R;

/** Text of the relay-server confirmation; the first run words it for someone choosing a server for the first time. */
public final class DebugLambda implements Function2 {
    public final boolean firstRun;
    public final int kind;

    public DebugLambda(boolean firstRun, int kind) {
        this.firstRun = firstRun;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object changed) {
        // firstRun true picks the first-time wording and false picks the regular body.
        ComposeSupport.text((Composer) composer, firstRun ? R.string.settings_server_confirm_first : R.string.settings_server_confirm_body);
        return kotlin.Unit.INSTANCE;
    }
}
