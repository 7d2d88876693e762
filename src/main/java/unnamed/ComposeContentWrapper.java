/*
 * Composable lambda body with two modes. Mode 0 emits the optional holder block inside a keyed
 * group, then the content block. Any other mode wraps a mode-0 copy of itself in AppSurface.show.
 * Both modes skip the group when the composer reports that no work is needed.
 */
package unnamed;

// Combines an optional leading block and a content block into a single composable block.
public final class ComposeContentWrapper implements TwoArgCallback {
    public final ContentLambda content;
    public final TwoArgCallback holder;
    // modes: 0 = draw both blocks, otherwise wrap mode 0 in the app surface
    public final int mode;

    public ComposeContentWrapper(TwoArgCallback holder, ContentLambda content, int mode) {
        this.mode=mode;
        this.content = content;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = ((Number) p2).intValue();
        switch (mode) {
            case 0:
                Integer zero = 0;
                // The second argument is false only when the low two bits of flags equal 2 (e.g.
                // flags 2 or 6), which leaves the choice to the composer; bit 0 is passed as the
                // first argument.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    if (holder==null) {
                        // Each branch opens its own group key, and the holder and content blocks
                        // both receive 0 as their flags argument.
                        composer.startGroup(-1102039173);
                    } else {
                        composer.startGroup(795734342);
                        holder.invoke(composer, zero);
                    }
                    composer.endGroup(false);
                    content.invoke(composer, zero);
                } else {
                    composer.skipGroup();
                }
                return NoResult.INSTANCE;
            default:
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // A fresh mode-0 wrapper sharing the same holder and content is built, so the
                    // surface draws exactly the mode-0 body.
                    AppSurface.show(AddressUtil.composableLambda(-459506658, new ComposeContentWrapper(holder, content, 0), composer), composer, 438);
                } else {
                    composer.skipGroup();
                }
                return NoResult.INSTANCE;
        }
    }
}
