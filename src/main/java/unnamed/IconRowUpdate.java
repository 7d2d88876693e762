/*
 * Holds one iconRow call's icon, texts, highlight flag, click action and flag words so the
 * composer can run SettingsScreens.iconRow again with the same arguments.
 */
package unnamed;

/** Restart block of a settings category row (iconRow). */
public final class IconRowUpdate implements Function2 {
    public final IconImage icon;
    public final String title;
    public final String subtitle;
    public final boolean highlighted;
    public final UnitCallback onClick;
    public final int changed;
    public final int defaults;

    public IconRowUpdate(IconImage icon, String title, String subtitle, boolean highlighted, UnitCallback onClick, int changed, int defaults) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object ignored) {
        // Only the changed flags get their lowest bit set; defaults is passed on as recorded, and
        // the second invoke argument is ignored.
        SettingsScreens.iconRow(icon, title, subtitle, highlighted, onClick, (Composer) composer, changed | 1, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
