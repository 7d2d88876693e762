// Stands in for Compose's MutableVector as a list of observers.
package unnamed;

public final class ObserverVector {
    public Object[] content = new Object[0];
    public int size;
}
