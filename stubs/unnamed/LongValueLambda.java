// Stands in for Compose's merged lambdas that supply a packed long (kind 5: an offset).
package unnamed;

public final class LongValueLambda implements Function0 {
    public final int kind;
    public final long value;

    public LongValueLambda(int kind, long value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return value;
    }
}
