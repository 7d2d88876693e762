// Stands in for foundation's text toolbar state: the handler the menu items' ids go to.
package unnamed;

public final class TextMenuState {
    public final Callback clickHandler;

    public TextMenuState(Callback clickHandler) {
        this.clickHandler = clickHandler;
    }
}
