package unnamed;

// Stand-in for Compose's FontWeight constants; see FontWeightValue.
public final class FontWeights extends FontWeightValue {
    private FontWeights() {
        super(400);
    }
}
