/*
 * The array follows ScreenType's declaration order: index 0 (ACCOUNTS) holds 1 and index 3 (RESET)
 * holds 4.
 */
package unnamed;

/** Maps each ScreenType to the branch the settings screens take: 1 accounts, 2 more from, 3 support, 4 reset. */
public class ScreenTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ScreenType = {1, 2, 3, 4};
}
