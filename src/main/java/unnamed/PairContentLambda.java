package unnamed;

import com.welderen.app.R;

/**
 * The pairing surface for the step in state. From the start a person picks: show my code,
 * create an invite, or enter one; each other step explains what to do and leads back.
 */
public final class PairContentLambda implements Function2, ContentLambda {
    public final MutableValue state;
    public final int kind;

    public PairContentLambda(MutableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        Object step = state.getValue();
        if (step == null || step instanceof PairStart) {
            c.startReplaceGroup(1);
            text(c, "How do you want to pair?");
            button(c, PairMyCode.INSTANCE, R.string.pair_my_code);
            button(c, PairCreateInvite.INSTANCE, R.string.pair_create_invite_title);
            button(c, PairEnterInvite.INSTANCE, R.string.pair_enter_invite_title);
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(2);
            String hint;
            if (step instanceof PairMyCode) {
                hint = "Let your contact scan this code.";
            } else if (step instanceof PairCreateInvite) {
                hint = "Send this invite to your contact through a channel you trust.";
            } else if (step instanceof PairEnterInvite) {
                hint = "Type in the invite your contact sent you.";
            } else if (step instanceof PairVerify) {
                hint = "Compare fingerprints with your contact before you trust them.";
            } else {
                hint = "The contact was added.";
            }
            text(c, hint);
            button(c, PairStart.INSTANCE, 0);
            c.endReplaceGroup();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public kotlin.Unit invoke(Object scope, Object composer, Object changed) {
        return invoke(composer, changed);
    }

    private static void text(UiComposer c, String text) {
        Texts.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
    }

    /** A button that moves to step; res is its text, or 0 for Back. */
    private void button(UiComposer c, PairScreen step, int res) {
        Object action = c.rememberedValue();
        if (action == SlotMarkers.EMPTY) {
            action = new ClickAction(29, state, step);
            c.updateRememberedValue(action);
        }
        Buttons.textButton((UnitCallback) action, null, false, null, null, null, new ComposeSupport.Label(res, "Back"), c, 805306374, 510);
    }
}
