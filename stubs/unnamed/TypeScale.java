package unnamed;

// Stand-in for the app typography as read in settings: title, body and caption styles.
public final class TypeScale {
    public final TextAppearance titleStyle;
    public final TextAppearance bodyStyle;
    public final TextAppearance captionStyle;

    public TypeScale(TextAppearance titleStyle, TextAppearance bodyStyle, TextAppearance captionStyle) {
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.captionStyle = captionStyle;
    }
}
