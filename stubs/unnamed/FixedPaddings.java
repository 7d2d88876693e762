// Stands in for Compose's PaddingValues(start, top, end, bottom): left and right follow the layout direction.
package unnamed;

/**
 * Accepts negative paddings, which Compose's PaddingValues rejects with IllegalArgumentException.
 */
public final class FixedPaddings implements Paddings {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public FixedPaddings(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public float calculateLeftPadding(Timeline layoutDirection) {
        return layoutDirection == Timeline.Rtl ? end : start;
    }

    @Override
    public float calculateRightPadding(Timeline layoutDirection) {
        return layoutDirection == Timeline.Rtl ? start : end;
    }

    @Override
    public float calculateTopPadding() {
        return top;
    }

    @Override
    public float calculateBottomPadding() {
        return bottom;
    }
}
