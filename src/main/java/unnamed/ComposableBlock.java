/*
 * Composable function object that, when invoked with a composer, renders a toggle setting card
 * from its two int values, its enabled and active flags, and its content and footer callbacks. The
 * second argument is ignored, and the card's flag argument comes from interleaveBits(1).
 */
package unnamed;

public final class ComposableBlock implements Function2 {
    public final int flagA;
    public final int flagB;
    public final boolean enabled;
    public final boolean active;
    public final Callback content;
    public final Callback footer;

    public ComposableBlock(int flagA, int flagB, boolean enabled, boolean active, Callback content, Callback footer, int unusedFlags) {
        this.flagA = flagA;
        this.flagB = flagB;
        this.enabled = enabled;
        this.active = active;
        this.content = content;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer comp = (Composer) p1;
        int flags = ComposeUtil.interleaveBits(1);
        SettingsScreens.toggleSettingCard(this.flagA, this.flagB, enabled, active, content, footer, comp, flags);
        return Unit.INSTANCE;
    }
}
