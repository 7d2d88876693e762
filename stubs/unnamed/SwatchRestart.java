package unnamed;

// Stand-in for the restart block of ColorBox.Swatch: runs it again with the same colours and flags.
public final class SwatchRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final ColorBox box;
    public final SwatchColors colors;

    public SwatchRestart(int changed, int kind, ColorBox box, SwatchColors colors) {
        this.changed = changed;
        this.kind = kind;
        this.box = box;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        box.Swatch(colors, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
