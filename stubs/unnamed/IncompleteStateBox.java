// Stands in for kotlinx.coroutines.IncompleteStateBox: an incomplete state kept as a completed value.
package unnamed;

public final class IncompleteStateBox {
    public final IncompleteState state;

    public IncompleteStateBox(IncompleteState state) {
        this.state = state;
    }
}
