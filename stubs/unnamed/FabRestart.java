// Stand-in for the restart lambda of material3's FloatingActionButton (ChatUtils.Fab): runs it again with the same arguments.
package unnamed;

/**
 * Passes changed | 1 straight on, where Compose's generated restart lambdas pass it through
 * updateChangedFlags.
 */
public final class FabRestart implements Action2 {
    public final Action0 onClick;
    public final UiModifier modifier;
    public final ShapeValue shape;
    public final long containerColor;
    public final long contentColor;
    public final FabElevation elevation;
    public final CachedLambda content;
    public final int changed;

    public FabRestart(Action0 onClick, UiModifier modifier, ShapeValue shape, long containerColor, long contentColor, FabElevation elevation, CachedLambda content, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ChatUtils.Fab(onClick, modifier, shape, containerColor, contentColor, elevation, content, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
