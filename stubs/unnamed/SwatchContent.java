package unnamed;

// Stand-in for the content block of ColorBox.Swatch: the swatch is only its surface, so the content shows nothing.
public final class SwatchContent implements Function2 {
    public final int kind;
    public final SwatchColors colors;

    public SwatchContent(int kind, SwatchColors colors) {
        this.kind = kind;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
