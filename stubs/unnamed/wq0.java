// Stands in for Compose's FontWeight, with its companion.
package unnamed;

public final class wq0 {
    public static final Object b = new Object();
    public final int weight;

    public wq0(int weight) {
        this.weight = weight;
    }
}
