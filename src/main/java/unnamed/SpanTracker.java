/*
 * Tracks a list of items, with their ids mirrored in an id set, alongside state fields for the
 * active line, origin and focus. Items are sorted lazily on request, and range updates are
 * forwarded to the active line's dispatcher. Removals keep the list and id set in step and notify
 * the origin listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class SpanTracker {
    public final AtomicLong composeNodeId;
    public final ArrayList items;
    public final IdSet itemIds;
    public final MutableState lazyRoot$delegate;
    public LocalState parentLocalState;
    public SelectionListener originLocalState;
    public SelectionListener originAnchorState;
    public LineState activeLineState;
    public SelectionListener lastFocusedNode;
    public FocusTarget previousFocusedNode;
    public boolean sortSuppressed;
    public StartListener startListener;
    public UpdateEndHandler rangeState;

    public SpanTracker(long id) {
        this.items = new ArrayList();
        this.itemIds = new IdSet();
        this.composeNodeId = new AtomicLong(id);
        this.lazyRoot$delegate = StateFactory.createState(IdSets.empty);
    }

    public final IdSet getRoot() {
        return (IdSet)this.lazyRoot$delegate.getValue();
    }

    /**
     * With no active line state there is nothing to update, and true is returned. Otherwise start
     * and end are mapped to offsets for entry, and the dispatcher's update result is returned.
     */
    public final boolean applyRange(TickEvent entry, long start, long end, RangeCallback callback, boolean applyFlag) {
        LineState state = this.activeLineState;
        if(state != null) {
            SelectionDispatcher dispatcher = state.dispatcher;
            long startOffset = dispatcher.toOffset(entry, start);
            long endOffset = dispatcher.toOffset(entry, end);
            dispatcher.setApplyFlag(applyFlag);
            return dispatcher.update(startOffset, endOffset, false, callback);
        }

        return true;
    }

    public final ArrayList getSortedItems(TickEvent entry) {
        // Sorting happens only while sortSuppressed is false. After one sort the flag stays set,
        // so later calls return the list in its current order until the flag is cleared. The live
        // list is returned, not a copy.
        if(!this.sortSuppressed) {
            SortKeySelector value = new SortKeySelector(20, entry);
            ListSorting.sortWith(this.items, new SelectorComparator(1, value));
            this.sortSuppressed = true;
        }

        return this.items;
    }

    public final void removeItem(TrackedItem item) {
        long itemId = item.id;
        // Items whose id is not in itemIds are ignored, so removing twice or removing an untracked
        // item does nothing and sends no notification.
        if(this.itemIds.contains(itemId)) {
            this.items.remove(item);
            this.itemIds.remove(itemId);
            SelectionListener node = this.originLocalState;
            if(node != null) {
                node.onRemoved(itemId);
            }
        }
    }

    static {
        ItemFilter predicate = new ItemFilter(6);
        ItemFactory factory = new ItemFactory(28);
        defaultLimiter = new KeyRecord(14, predicate, factory);
    }
    
    public static final KeyRecord defaultLimiter;
}
