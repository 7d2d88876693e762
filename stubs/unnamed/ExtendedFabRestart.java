// Stand-in for the restart lambda of material3's ExtendedFloatingActionButton (ChatUtils.ExtendedFab): runs it again with the same arguments.
package unnamed;

/**
 * Passes changed | 1 straight on, where Compose's generated restart lambdas pass it through
 * updateChangedFlags.
 */
public final class ExtendedFabRestart implements Action2 {
    public final Action0 onClick;
    public final UiModifier modifier;
    public final boolean expanded;
    public final ShapeValue shape;
    public final long containerColor;
    public final long contentColor;
    public final FabElevation elevation;
    public final int changed;

    public ExtendedFabRestart(Action0 onClick, UiModifier modifier, boolean expanded, ShapeValue shape, long containerColor, long contentColor, FabElevation elevation, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.expanded = expanded;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ChatUtils.ExtendedFab(onClick, modifier, expanded, shape, containerColor, contentColor, elevation, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
