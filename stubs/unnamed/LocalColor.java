package unnamed;

// Stand-in for material3's LocalContentColor: the content colour, black unless a surface provides one.
public final class LocalColor {
    public static final LocalKey provider = new LocalKey(() -> new ColorValue(ColorValue.BLACK));
}
