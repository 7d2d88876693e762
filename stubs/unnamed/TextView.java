package unnamed;

// Stand-in for material3's Text; see Texts.
public final class TextView extends Texts {
    public static void show(String text, Modifier modifier, long color, long fontSize, FontWeightValue fontWeight, Object fontFamily,
                            long letterSpacing, TextAlignment textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
                            int minLines, TextAppearance style, Composer composer, int changed, int changed1, int defaults) {
        text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
                minLines, style, composer, changed, changed1, defaults);
    }
}
