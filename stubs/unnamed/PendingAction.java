// Stands in for the callback a BufferHolder runs when its buffer is ready.
package unnamed;

public interface PendingAction {
}
