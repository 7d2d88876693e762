package unnamed;

// Stand-in for Compose's LayoutWeightElement: a row or column child's weight; nothing is measured, so it is only kept.
public final class WeightModifier implements UiModifier {
    public final float weight;
    public final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
