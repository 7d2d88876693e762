/*
 * Holds one BinaryFunction in an immutable public field.
 */
package unnamed;

public final class FunctionHolder {
    public final BinaryFunction function;

    public FunctionHolder(BinaryFunction function) {
        this.function = function;
    }
}
