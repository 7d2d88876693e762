// Stands in for the file class that owns a delegated-state property reference (only its class literal is used).
package unnamed;

public final class StateOwner {
    private StateOwner() {
    }
}
