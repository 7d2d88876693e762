package unnamed;

// Stand-in for Compose's FontWeight constants under the name the onboarding screens use; see FontWeightValue.
public final class FontWeights extends FontWeightValue {
    private FontWeights() {
        super(400);
    }
}
