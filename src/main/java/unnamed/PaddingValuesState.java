/*
 * Paddings that reads the Paddings currently held in an observable state on every call and
 * forwards each side's calculation to it.
 */
package unnamed;

public final class PaddingValuesState implements Paddings {
    public final ObservableState state;

    public PaddingValuesState() {
        // Starts as four zero sides, so every calculate call returns 0 while this initial value is
        // held.
        state = States.create(new FixedPaddings(0.0F, 0.0F, 0.0F, 0.0F));
    }

    @Override
    public float calculateLeftPadding(final Timeline layoutDirection) {
        return ((Paddings) state.getValue()).calculateLeftPadding(layoutDirection);
    }

    @Override
    public float calculateRightPadding(final Timeline layoutDirection) {
        return ((Paddings) state.getValue()).calculateRightPadding(layoutDirection);
    }

    @Override
    public float calculateTopPadding() {
        return ((Paddings) state.getValue()).calculateTopPadding();
    }

    @Override
    public float calculateBottomPadding() {
        return ((Paddings) state.getValue()).calculateBottomPadding();
    }
}
