/*
 * Picks a button label from a state and shows it as text. Kind 5 reads a page number and any other
 * kind reads a Boolean. The label is resolved inside the current composition, so it changes
 * whenever the state does.
 */
package unnamed;

import com.welderen.app.R;

/**
 * Button text that follows a state: 5 is the footer's Next, which reads Get started on the
 * last page; 6 is the backup button, which reads Backed up once the backup was made.
 */
public final class StateLabel implements ContentLambda {
    public final MutableState state;
    public final int kind;

    public StateLabel(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object rowScope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        String text;
        if (kind == 5) {
            // The page is compared with >=, so the last page and anything past it show Get
            // started; page LAST_PAGE - 1 still reads Next.
            text = ((Number) state.getValue()).intValue() >= NextAction.LAST_PAGE ? StringResources.stringResource(R.string.onb_get_started, c) : StringResources.stringResource(R.string.onb_next, c);
        } else {
            text = (Boolean) state.getValue() ? StringResources.stringResource(R.string.onb_backed_up, c) : StringResources.stringResource(R.string.onb_back_up_now, c);
        }
        TextView.show(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
        return kotlin.Unit.INSTANCE;
    }
}
