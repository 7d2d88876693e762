// Stands in for kotlinx.coroutines.Empty: the state of a job with no handlers, active or new.
package unnamed;

public final class BoolSymbol implements IncompleteState {
    public final boolean active;

    public BoolSymbol(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public String toString() {
        return "Empty{" + (active ? "Active" : "New") + "}";
    }
}
