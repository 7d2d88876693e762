/*
 * The four settings sub-pages; ScreenTypeSwitchMap gives their branch numbers in declaration
 * order.
 */
package unnamed;

/** The settings sub-page that is open; a null state means the top list. */
public enum ScreenType {
    ACCOUNTS,
    MORE_FROM,
    SUPPORT,
    RESET
}
