/*
 * Draws the FAB's content: the add icon always, and when expanded a 12-wide spacer followed by the
 * label text. The icon vector is built on the first addIcon call and kept in a static field shared
 * by every instance. The three-argument invoke, used as row content, ignores the scope and calls
 * the two-argument form.
 */
package unnamed;

import com.welderen.app.R;

/**
 * Inside of the extended floating action button: the add icon, and its label beside it while
 * expanded.
 */
public final class FabIconContent implements Function2, ContentLambda {
    public static final int LABEL = R.string.chat_new;
    /**
     * Cache behind addIcon(); null until the first call builds the vector, then reused by every
     * later call.
     */
    public static VectorIcon addIcon;

    public final boolean expanded;

    public FabIconContent(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        return invoke(composer, changed);
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        // Expanded, the label appears as text beside the icon, so the icon gets no description;
        // collapsed, the label string becomes the icon's description, so it is still named while
        // the text is hidden.
        IconView.icon(addIcon(), expanded ? null : ResourceText.stringResource(LABEL, composer), EmptyModifier.INSTANCE, 0L, composer, 48, 4);
        if (expanded) {
            // The two branches use different group keys so the composer keeps the expanded and
            // collapsed layouts apart; both close in the endGroup below.
            composer.startReplaceGroup(1);
            LayoutSupport.spacer(composer, SizeModifiers.width(EmptyModifier.INSTANCE, 12.0F));
            SettingsBody.text(composer, ResourceText.stringResource(LABEL, composer), null, 0L);
        } else {
            composer.startReplaceGroup(2);
        }
        composer.endGroup(false);
        return kotlin.Unit.INSTANCE;
    }

    /** The material "Add" icon, built once. */
    public static VectorIcon addIcon() {
        VectorIcon icon = addIcon;
        if (icon != null) {
            return icon;
        }
        // A 24 by 24 viewport, so the path coordinates below run from 0 to 24.
        VectorIconBuilder builder = new VectorIconBuilder("Filled.Add", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        SolidBrush brush = new SolidBrush(ColorValue.BLACK);
        PathBuilder path = new PathBuilder();
        // Traces the outline of a plus sign with arms 2 wide: from (19,13) left to (13,13), down
        // to (13,19), left to (11,19), up to (11,13), left to (5,13), up to (5,11), right to
        // (11,11), up to (11,5), right to (13,5), down to (13,11), right to (19,11) and down back
        // to (19,13).
        path.moveTo(19.0F, 13.0F);
        path.horizontalLineToRelative(-6.0F);
        path.verticalLineToRelative(6.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineToRelative(-6.0F);
        path.horizontalLineTo(5.0F);
        path.verticalLineToRelative(-2.0F);
        path.horizontalLineToRelative(6.0F);
        path.verticalLineTo(5.0F);
        path.horizontalLineToRelative(2.0F);
        path.verticalLineToRelative(6.0F);
        path.horizontalLineToRelative(6.0F);
        path.verticalLineToRelative(2.0F);
        path.close();
        VectorIconBuilder.addPath(builder, path.nodes, brush);
        return addIcon = builder.build();
    }
}
