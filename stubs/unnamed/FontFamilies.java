package unnamed;

// Stand-in for Compose's FontFamily: only its generic name is kept.
public final class FontFamilies {
    public static final FontFamilies monospace = new FontFamilies("monospace");

    public final String name;

    public FontFamilies(String name) {
        this.name = name;
    }
}
