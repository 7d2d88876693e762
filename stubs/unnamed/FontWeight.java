// Stands in for Compose's FontWeight, with its companion.
package unnamed;

public final class FontWeight {
    public static final Object Companion = new Object();
    public final int weight;

    public FontWeight(int weight) {
        this.weight = weight;
    }
}
