/*
 * Singleton composable that draws a surface with the shape and colors held by a SwatchColors,
 * fills it with SwatchContent, and registers a restart block with the same arguments.
 */
package unnamed;

public final class ColorBox {
    public static final ColorBox INSTANCE = new ColorBox();

    public final void Swatch(final SwatchColors colors, Composer composer, final int changed) {
        composer.startRestartGroup(882141204);
        // Changed colors add bit 4 and unchanged colors add bit 2, on top of the caller's bits.
        int dirty = (composer.changed(colors) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            long containerColor = colors.containerColor;
            long contentColor = colors.contentColor;
            SurfaceLayouts.surface(colors.shape, null, containerColor, contentColor, 0.0f, 0.0f, null, AddressUtil.composableLambda(1991263321, new SwatchContent(0, colors), composer), composer, 12582912, 98);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SwatchRestart(changed, 7, this, colors);
        }
    }
}
