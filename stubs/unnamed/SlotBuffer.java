// Stands in for the value array of kotlinx.coroutines' ThreadState: one slot per element.
package unnamed;

public final class SlotBuffer {
    public final Object[] values;

    public SlotBuffer(int size) {
        values = new Object[size];
    }
}
