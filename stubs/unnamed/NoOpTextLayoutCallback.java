// Stands in for a foundation lambda picked by kind (kind 2: the text layout callback that does nothing).
package unnamed;

public final class NoOpTextLayoutCallback implements Function1 {
    public final int kind;

    public NoOpTextLayoutCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return kotlin.Unit.INSTANCE;
    }
}
