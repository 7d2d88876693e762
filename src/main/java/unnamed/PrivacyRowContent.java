/*
 * Composable body of the clear-history card: title and subtitle, then a progress indicator only
 * while busy is true.
 */
package unnamed;

import com.welderen.app.R;

/** Body of the clear-history card; a spinner shows while the history is being cleared. */
public final class PrivacyRowContent implements ContentLambda {
    public final ObservableState busy;
    public final int kind;

    public PrivacyRowContent(ObservableState busy, int kind) {
        this.busy = busy;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        ComposeSupport.text(c, R.string.settings_clear_history);
        ComposeSupport.text(c, R.string.settings_clear_history_sub);
        // Busy is unboxed directly, so it must hold a Boolean. Each branch gets its own replace
        // group key, 1 or 2, so switching between spinner and nothing swaps the group instead of
        // reusing its slots.
        if ((Boolean) busy.getValue()) {
            c.startReplaceGroup(1);
            Progress.indicator(null, 0L, 0.0F, 0L, 0, 0.0F, c, 0, 63);
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(2);
            c.endReplaceGroup();
        }
        return kotlin.Unit.INSTANCE;
    }
}
