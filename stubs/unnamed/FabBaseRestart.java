// Stand-in for the restart lambda of material3's FloatingActionButton with a text style (ChatUtils.FabLayout): runs it again with the same arguments.
package unnamed;

/**
 * Passes changed | 1 straight on, where Compose's generated restart lambdas pass it through
 * updateChangedFlags.
 */
public final class FabBaseRestart implements Action2 {
    public final Action0 onClick;
    public final TextAppearance textStyle;
    public final float spacing;
    public final UiModifier modifier;
    public final ShapeValue shape;
    public final long containerColor;
    public final long contentColor;
    public final FabElevation elevation;
    public final CachedLambda content;
    public final int changed;
    public final int changed1;

    public FabBaseRestart(Action0 onClick, TextAppearance textStyle, float spacing, UiModifier modifier, ShapeValue shape, long containerColor, long contentColor, FabElevation elevation, CachedLambda content,
            int changed, int changed1) {
        this.onClick = onClick;
        this.textStyle = textStyle;
        this.spacing = spacing;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ChatUtils.FabLayout(onClick, textStyle, spacing, modifier, shape, containerColor, contentColor, elevation, content, (Composer) composer, changed | 1, changed1);
        return kotlin.Unit.INSTANCE;
    }
}
