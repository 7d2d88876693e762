/*
 * Keeps an ItemList. clear() nulls and resets it only when it is empty; if the list holds items,
 * clear() touches the first item, reports through Logger.unexpected and returns with the list
 * unchanged.
 */
package unnamed;

public class ClearableHolder extends ClearableBase {
    public static final ItemFactory unitFactory = new ItemFactory(1);
    public final ItemList items;

    public ClearableHolder() {
        this.items = new ItemList(0);
    }

    @Override
    public final void clear() {
        ItemList itemList = this.items;
        int n = itemList.size;
        if (n > 0) {
            itemList.getAt(0).getClass();
            Logger.unexpected();
            return;
        }
        Object[] objectArray = itemList.elements;
        for (int i = 0; i < n; ++i) {
            objectArray[i] = null;
        }
        itemList.size = 0;
    }
}
