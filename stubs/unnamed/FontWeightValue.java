package unnamed;

// Stand-in for Compose's FontWeight: a weight from 1 to 1000, with the named weights the screens use.
public class FontWeightValue {
    public static final FontWeightValue NORMAL = new FontWeightValue(400);
    public static final FontWeightValue MEDIUM = new FontWeightValue(500);
    public static final FontWeightValue SEMI_BOLD = new FontWeightValue(600);
    public static final FontWeightValue BOLD = new FontWeightValue(700);
    public static final FontWeightValue semiBold = SEMI_BOLD;
    public static final FontWeightValue bold = BOLD;

    public final int weight;

    /**
     * Any int is accepted; Compose's FontWeight throws IllegalArgumentException for a weight
     * outside 1 to 1000.
     */
    public FontWeightValue(int weight) {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FontWeightValue && ((FontWeightValue) o).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }
}
