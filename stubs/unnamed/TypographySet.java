package unnamed;

// Stand-in for material3's Typography: the text styles of a theme, as the app reads them.
public class TypographySet {
    public final TextStyleSpec displayStyle;
    public final TextStyleSpec headlineStyle;
    public final TextStyleSpec titleStyle;
    public final TextStyleSpec bodyLargeStyle;
    public final TextStyleSpec bodyStyle;
    public final TextStyleSpec captionStyle;
    /** The same styles, as the chat and settings code read them. */
    public final TextStyleSpec body;
    public final TextStyleSpec caption;
    public final TextStyleSpec headerStyle;

    public TypographySet() {
        long unspecified = ColorValue.UNSPECIFIED;
        displayStyle = new TextStyleSpec(unspecified, 34f, FontWeightValue.BOLD, 40f);
        headlineStyle = new TextStyleSpec(unspecified, 26f, FontWeightValue.BOLD, 32f);
        titleStyle = new TextStyleSpec(unspecified, 20f, FontWeightValue.SEMI_BOLD, 26f);
        bodyLargeStyle = new TextStyleSpec(unspecified, 16f, FontWeightValue.NORMAL, 24f);
        bodyStyle = new TextStyleSpec(unspecified, 14f, FontWeightValue.NORMAL, 20f);
        captionStyle = new TextStyleSpec(unspecified, 12f, FontWeightValue.NORMAL, 16f);
        body = bodyStyle;
        caption = captionStyle;
        headerStyle = new TextStyleSpec(unspecified, 12f, FontWeightValue.SEMI_BOLD, 16f);
    }
}
