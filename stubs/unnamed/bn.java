// Stands in for the restart lambda of BasicTextField(String): runs it again with the same arguments.
package unnamed;

public final class bn implements Action2 {
    public final String value;
    public final gt0 onValueChange;
    public final rh modifier;
    public final boolean enabled;
    public final kq2 style;
    public final n41 keyboard;
    public final m41 actions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final py2 transformation;
    public final gt0 onTextLayout;
    public final fj1 interactions;
    public final ih2 cursor;
    public final h10 decoration;
    public final int changed;

    public bn(String value, gt0 onValueChange, rh modifier, boolean enabled, kq2 style, n41 keyboard, m41 actions, boolean singleLine, int maxLines,
              int minLines, py2 transformation, gt0 onTextLayout, fj1 interactions, ih2 cursor, h10 decoration, int changed) {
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
        cn.a(value, onValueChange, modifier, enabled, style, keyboard, actions, singleLine, maxLines, minLines, transformation, onTextLayout, interactions, cursor,
                decoration, (y20) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
