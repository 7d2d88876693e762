// Stands in for the restart lambda of BasicTextField(String): runs it again with the same arguments.
package unnamed;

public final class BasicTextFieldRestart implements Action2 {
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle style;
    public final KeyboardOptions keyboard;
    public final KeyboardActions actions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final VisualTransformation transformation;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactions;
    public final CursorBrush cursor;
    public final TextFieldDecorationBox decoration;
    public final int changed;

    public BasicTextFieldRestart(String value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle style, KeyboardOptions keyboard, KeyboardActions actions, boolean singleLine, int maxLines,
              int minLines, VisualTransformation transformation, Function1 onTextLayout, MutableInteractionSource interactions, CursorBrush cursor, TextFieldDecorationBox decoration, int changed) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.style = style;
        this.keyboard = keyboard;
        this.actions = actions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.transformation = transformation;
        this.onTextLayout = onTextLayout;
        this.interactions = interactions;
        this.cursor = cursor;
        this.decoration = decoration;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Compose's generated restart lambda passes changed | 1 through updateChangedFlags and
        // also hands on a defaults mask, while this stub passes changed | 1 unchanged and gives no
        // mask.
        BasicTextFieldKt.a(value, onValueChange, modifier, enabled, style, keyboard, actions, singleLine, maxLines, minLines, transformation, onTextLayout, interactions, cursor,
                decoration, (ComposerImpl) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
