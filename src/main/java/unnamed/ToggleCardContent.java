package unnamed;

/** Body of the direct-connection card: its switch and, while on, the state of the connection. */
public final class ToggleCardContent implements ContentLambda {
    public final int status;
    public final Callback onCheckedChange;
    public final boolean checked;

    public ToggleCardContent(int status, Callback onCheckedChange, boolean checked) {
        this.status = status;
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
    }

    @Override
    public kotlin.Unit invoke(Object scope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        ComposeSupport.text(c, "Direct connection over the internet");
        ComposeSupport.toggle(c, checked, onCheckedChange);
        String state;
        if (!checked) {
            state = "Off";
        } else if (status <= 0) {
            state = "Waiting for a contact";
        } else {
            state = "Connected directly";
        }
        ComposeSupport.text(c, state);
        return kotlin.Unit.INSTANCE;
    }
}
