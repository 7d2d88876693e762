// Stands in for a holder whose content can be cleared.
package unnamed;

public abstract class ClearableBase {
    public abstract void clear();
}
