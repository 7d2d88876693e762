package unnamed;

// Stand-in for material3's IconButton and the material icons the settings screen shows (named, without paths).
public class IconKit {
    /** The info icon the settings screen draws once and keeps here. */
    public static VectorIcon cachedInfoIcon;
    private static VectorIcon account;
    private static VectorIcon relay;
    private static VectorIcon reset;
    private static VectorIcon more;

    static VectorIcon named(String name) {
        return new VectorIconBuilder(name, 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).build();
    }

    public static synchronized VectorIcon account() {
        if (account == null) account = named("Filled.AccountCircle");
        return account;
    }

    public static synchronized VectorIcon relay() {
        if (relay == null) relay = named("Filled.Dns");
        return relay;
    }

    public static synchronized VectorIcon reset() {
        if (reset == null) reset = named("Filled.RestartAlt");
        return reset;
    }

    public static synchronized VectorIcon moreIcon() {
        if (more == null) more = named("Filled.Apps");
        return more;
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content); enabled defaults to true. */
    public static void iconButton(kotlin.jvm.functions.Function0<?> onClick, Modifier modifier, boolean enabled, Object colors,
                                  Object interactionSource, Object content, Composer composer, int changed, int defaults) {
        // Colors and interactionSource are ignored here; material3's IconButton applies them.
        Buttons.button(composer, modifier, onClick, (defaults & 4) != 0 || enabled, content);
    }
}
