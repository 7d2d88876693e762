// Stands in for the selection registry's update callback holder.
package unnamed;

public final class LineState {
    public SelectionDispatcher dispatcher;
}
