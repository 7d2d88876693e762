package unnamed;

// Stand-in for a colour swatch's values (ColorBox.Swatch): its shape, container colour and content colour.
public final class SwatchColors {
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;

    public SwatchColors(Shape shape, long containerColor, long contentColor) {
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }
}
