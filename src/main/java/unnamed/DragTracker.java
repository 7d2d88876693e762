/*
 * Drag observer that forwards gestures for one key to a SpanTracker, acting only while the trigger
 * supplies an attached TickEvent. A start notifies the tracker's start listener and anchors
 * lastPosition. Drags, ends and tryDown pass the new and previous positions to applyRange and move
 * the anchor only when it returns true. With no TickEvent, onDrag and tryDown return true, while
 * onDragStart and onDragEnd return false.
 */
package unnamed;

public final class DragTracker implements DragObserver {
    public final ValueSupplier trigger;
    public final SpanTracker state;
    public final long key;
    /**
     * Anchor for the next applyRange call. It stays unchanged when an update is not applied, so
     * the next move is measured from the last applied position.
     */
    public long lastPosition;

    public DragTracker(ValueSupplier trigger, SpanTracker state, long tileKey) {
        this.trigger = trigger;
        this.state = state;
        key = tileKey;
        lastPosition = 0L;
    }

    @Override
    public final boolean onDragStart(long position, Adjustment finish, int subResolution) {
        TickEvent down = (TickEvent) trigger.get();
        if (down != null && down.isAttached()) {
            SpanTracker ts = state;
            StartListener listener = ts.startListener;
            if (listener != null) {
                listener.invoke(Boolean.FALSE, down, new PackedOffset(position), finish);
            }
            lastPosition = position;
            return SpanTrackers.hasSpan(ts, key);
        }
        return false;
    }

    @Override
    public final void cancel() {
        UpdateEndHandler job = state.rangeState;
        if (job != null) {
            job.onEnd();
        }
    }

    @Override
    public final boolean onDrag(long position, Adjustment finish) {
        TickEvent down = (TickEvent) trigger.get();
        if (down == null) return true;
        if (down.isAttached()) {
            SpanTracker ts = state;
            if (SpanTrackers.hasSpan(ts, key)) {
                if (ts.applyRange(down, position, lastPosition, finish, false)) {
                    lastPosition = position;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onDragEnd(long position) {
        TickEvent down = (TickEvent) trigger.get();
        if (down != null && down.isAttached()) {
            Adjustment adjustment = Adjustments.defaultAdjustment;
            SpanTracker ts = state;
            if (ts.applyRange(down, position, lastPosition, adjustment, false)) {
                lastPosition = position;
            }
            return SpanTrackers.hasSpan(ts, key);
        }
        return false;
    }

    @Override
    public final boolean tryDown(long position) {
        TickEvent down = (TickEvent) trigger.get();
        if (down == null) return true;

        if (down.isAttached()) {
            SpanTracker ts = state;
            if (SpanTrackers.hasSpan(ts, key)) {
                if (ts.applyRange(down, position, lastPosition, Adjustments.defaultAdjustment, false)) {
                    lastPosition = position;
                }
                return true;
            }
        }

        return false;
    }
}
