/*
 * Runs one of several click actions that each take two values, chosen by kind. Each case casts
 * first and second to the types that kind needs, then calls into the matching screen or state.
 * invoke always returns Unit, so the object can serve as an onClick callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Clicks that carry two values. 24 (entry, pendingProfile): asks to remove that account. 25
 * (entry, context): opens the app's web page. 26 (context, subject): writes feedback by e-mail.
 * 27 (relay editor, null): adds the typed relay. 28 (relay editor, url): removes that relay. 29
 * (state, value): puts value in state. 30 (language dialog, code): picks that language.
 */
public final class ClickAction implements UnitCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public kotlin.Unit invoke() {
        switch (kind) {
            // Here the value is first and the state is second, the reverse of kind 29.
            case 24:
                ((ObservableState) second).setValue(first);
                break;
            case 25:
                SettingsScreens.openUrl((Context) second, ((MoreAppEntry) first).url);
                break;
            case 26: {
                // No address is filled in: the mail app asks whom to send it to
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_SUBJECT, (String) second);
                // The context given need not be an activity, and starting an activity from a
                // context that is not an activity requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    ((Context) first).startActivity(intent);
                } catch (Exception e) {
                    // No mail app: nothing happens, as with openUrl
                }
                break;
            }
            case 27:
                ((RelayEditorContent) first).addCandidate();
                break;
            case 28:
                ((RelayEditorContent) first).remove((String) second);
                break;
            case 30:
                ((RelayLambda) first).select((String) second);
                break;
            // Kind 29 and any kind not listed above land here, so first must be the state and
            // second the value.
            default:
                ((ObservableState) first).setValue(second);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
