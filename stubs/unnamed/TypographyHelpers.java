package unnamed;

// Stand-in for material3's LocalTypography and typography-token lookup, as the chat code reads them.
public final class TypographyHelpers {
    public static final LocalKey TYPOGRAPHY = TypographyLocals.LOCAL;

    /** The style a typography token names: the FAB label reads the large body style, others the body style. */
    public static TextAppearance textStyle(Object token, Composer composer) {
        TypographySet set = (TypographySet) composer.consume(TYPOGRAPHY);
        return token == StyleHelpers.FAB_TEXT ? set.bodyLargeStyle : set.bodyStyle;
    }
}
