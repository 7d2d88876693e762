// Stands in for a text toolbar menu item (copy, paste, cut, select all) known by its id.
package unnamed;

public final class MenuAction {
    public final int id;

    public MenuAction(int id) {
        this.id = id;
    }
}
