/*
 * No equals, unlike Compose's FillElement, which compares direction and fraction.
 */
package unnamed;

// Stand-in for Compose's FillElement (fillMaxWidth, fillMaxSize).
public final class FillModifier implements UiModifier {
    public final int direction;
    public final float fraction;

    public FillModifier(int direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }
}
