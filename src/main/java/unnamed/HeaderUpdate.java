/*
 * Holds one sectionHeader call's title and changed flags so the composer can run
 * SettingsScreens.sectionHeader again with them when it restarts the header.
 */
package unnamed;

/** Restart block of a settings section header. */
public final class HeaderUpdate implements Function2 {
    public final String title;
    public final int changed;
    public final int kind;

    public HeaderUpdate(String title, int changed, int kind) {
        this.title = title;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object ignored) {
        // Sets the lowest changed bit; the second invoke argument is ignored.
        SettingsScreens.sectionHeader(title, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
