// Stand-in for the restart lambda of foundation's LazyList composable (ComposeUtil.renderScaffoldContent): runs it again with the same arguments.
package unnamed;

public final class ScaffoldRestart implements Action2 {
    public final Modifier modifier;
    public final ItemProcessor state;
    public final SpacingParams spacing;
    public final boolean vertical;
    public final Decoration fling;
    public final boolean scrollEnabled;
    public final Elevation overscroll;
    public final ScrollParams horizontalAlignment;
    public final Colors verticalArrangement;
    public final Shape verticalAlignment;
    public final Border horizontalArrangement;
    public final Callback content;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ScaffoldRestart(Modifier modifier, ItemProcessor state, SpacingParams spacing, boolean vertical, Decoration fling, boolean scrollEnabled, Elevation overscroll,
            ScrollParams horizontalAlignment, Colors verticalArrangement, Shape verticalAlignment, Border horizontalArrangement, Callback content, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.spacing = spacing;
        this.vertical = vertical;
        this.fling = fling;
        this.scrollEnabled = scrollEnabled;
        this.overscroll = overscroll;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalArrangement = verticalArrangement;
        this.verticalAlignment = verticalAlignment;
        this.horizontalArrangement = horizontalArrangement;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ComposeUtil.renderScaffoldContent(modifier, state, spacing, vertical, fling, scrollEnabled, overscroll, horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement, content,
                (Composer) composer, changed | 1, changed1, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
