package unnamed;

// The app's fixed colours under the name the chat code uses; see Palette.
public final class ColorPalette extends Palette {
}
