// Stands in for kotlinx.coroutines' MutableStateFlow(value) factory.
package unnamed;

public final class StateCells {
    private StateCells() {
    }

    public static StateCell create(Object value) {
        return new StateCell(value);
    }
}
