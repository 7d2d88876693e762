// Stands in for Compose's Density (see Density).
package unnamed;

public final class DensitySpec extends Density {
    public DensitySpec(float density, float fontScale) {
        super(density, fontScale);
    }
}
