package unnamed;

/** Maps each ScreenType to the branch the settings screens take: 1 accounts, 2 more from, 3 support, 4 reset. */
public class ScreenTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$pd2 = {1, 2, 3, 4};
    public static final int[] $SwitchMap$unnamed$SettingsPage = $SwitchMap$unnamed$pd2;
}
