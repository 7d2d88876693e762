/*
 * A composable lambda whose behaviour is picked by kind. Kind 3 recomposes NoticeBubble with the
 * stored text and flags. Any other kind draws a padded row that holds the text in the theme's
 * caption style and its onSurfaceVariant colour.
 */
package unnamed;

/**
 * Kind 2: the inside of a notice bubble, its text in the caption style. Kind 3: restart of
 * ChatUtils.NoticeBubble.
 */
public final class NoticeLambda implements Function2 {
    public final String text;
    public final int changed;
    public final int kind;

    public NoticeLambda(String text, int kind) {
        this.text = text;
        // The two-argument constructor leaves changed at 0; only the kind 3 path reads it.
        this.changed = 0;
        this.kind = kind;
    }

    public NoticeLambda(String text, int changed, int kind) {
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object ignored) {
        Composer composer = (Composer) c;
        if (kind == 3) {
            // The stored flags are passed on with their lowest bit set.
            ChatUtils.NoticeBubble(text, composer, changed | 1);
            return kotlin.Unit.INSTANCE;
        }
        SettingsBody.beginRow(composer, LayoutModifiers.paddingPair(EmptyModifier.INSTANCE, 12.0F, 6.0F));
        SettingsBody.text(composer, text, ((TypographySet) composer.consume(TypographyHelpers.TYPOGRAPHY)).caption,
                ((ColorSet) composer.consume(ThemeColors.LOCAL_COLORS)).onSurfaceVariant);
        // endNode closes the row opened by beginRow, so the two calls must stay paired.
        SettingsBody.endNode(composer);
        return kotlin.Unit.INSTANCE;
    }
}
