/*
 * Maps a StyleKind to a text style taken from the StyleSet supplied through the LocalStyles key of
 * the current Composer. Most kinds return a stored style directly, and some return a copy with
 * EMPHASIS attributes set. Kinds 6 and 13 return fixed constants that do not depend on the set.
 */
package unnamed;

public abstract class StyleResolver {
    public static final LocalKey LocalStyles = new LocalKey(new SharedLambda(24));

    public static final StyleValue resolve(StyleKind kind, Composer context) {
        StyleSet styles = (StyleSet) context.current(LocalStyles);
        // Branches follow the enum ordinal, so reordering the StyleKind constants changes which
        // style each kind gets.
        switch (kind.ordinal()) {
            case 0:
                return styles.displayStyle;
            case 1:
                return styles.titleStyle;
            case 2:
                return styles.subtitleStyle;
            case 3:
                return applyDefaults(styles.titleStyle);
            case 4:
                return styles.headingStyle;
            case 5:
                return applyDefaults(styles.headingStyle);
            case 6:
                // The StyleSet is still read from the composer before these constant cases are
                // reached.
                return PlainStyle.INSTANCE;
            case 7:
                return styles.bodyStyle;
            case 8:
                TextStyleValue body = styles.bodyStyle;
                return TextStyleValue.copy(body, StyleAttributes.EMPHASIS, null, null, StyleAttributes.EMPHASIS, 6);
            case 9:
                return styles.codeStyle;
            case 10:
                TextStyleValue body2 = styles.bodyStyle;
                return TextStyleValue.copy(body2, null, StyleAttributes.EMPHASIS, StyleAttributes.EMPHASIS, null, 9);
            case 11:
                return applyDefaults(styles.bodyStyle);
            case 12:
                return styles.labelStyle;
            case 13:
                return StyleDefaults.DEFAULT;
            case 14:
                return styles.captionStyle;
            default:
                // Any other ordinal throws; the return after it only satisfies the compiler.
                ExceptionFactory.throwDefaultException();
                return null;
        }
    }

    /**
     * Kinds 3, 5 and 11 share this helper to derive a variant of their base style.
     */
    public static TextStyleValue applyDefaults(TextStyleValue style) {
        return TextStyleValue.copy(style, null, null, StyleAttributes.EMPHASIS, StyleAttributes.EMPHASIS, 3);
    }
}
