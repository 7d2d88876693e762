// Stands in for Compose's BaselineShift.
package unnamed;

public final class um {
    public final float multiplier;

    public um(float multiplier) {
        this.multiplier = multiplier;
    }
}
