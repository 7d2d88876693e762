// Stands in for foundation's merged lambdas under their shortened name (kind 2: the text layout callback that does nothing).
package unnamed;

public final class ge implements gt0 {
    public final int kind;

    public ge(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return kotlin.Unit.INSTANCE;
    }
}
