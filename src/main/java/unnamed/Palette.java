package unnamed;

// The app's fixed colours, as packed colour values.
public class Palette {
    /** The brand accent: selected dots, icons and active marks. */
    public static final long accent = ColorValue.of(0xFF2F6FED);
    /** The highlight of the active account. */
    public static final long highlight = ColorValue.of(0xFF16A34A);
    /** Light text on the accent. */
    public static final long LIGHT = ColorValue.of(0xFFFFFFFF);
    /** The primary role, for callers that ask the scheme by role. */
    public static final ColorToken PRIMARY = ColorRole.Primary;
}
