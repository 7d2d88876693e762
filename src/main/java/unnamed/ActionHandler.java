/*
 * Adapts a drag gesture to a DragHandler according to kind. Kind 0 takes a PackedOffset and starts
 * the handler at its packed value with the default adjustment. Kind 1 and every other kind take a
 * PointerChange, report its displacement as a delta and then consume the change. Every path
 * returns Unit.
 */
package unnamed;

public final class ActionHandler implements Callback {
    public final int kind;
    public final DragHandler target;

    public ActionHandler(DragHandler target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return handleOffset(this.target, (PackedOffset) p0);
            case 1:
                return handleChange(this.target, (PointerChange) p0);
            default:
                return handleChangeOther(this.target, (PointerChange) p0);
        }
    }

    private final Unit handleOffset(DragHandler target, PackedOffset it) {
        target.onStart(it.packed, Adjustments.defaultAdjustment);
        return Unit.INSTANCE;
    }

    private final Unit handleChange(DragHandler target, PointerChange down) {
        target.onDelta(PairingUiUtils.getDisplacement(down, false));
        down.consume();
        return Unit.INSTANCE;
    }

    private final Unit handleChangeOther(DragHandler target, PointerChange down) {
        target.onDelta(PairingUiUtils.getDisplacement(down, false));
        down.consume();
        return Unit.INSTANCE;
    }
}
