// Stands in for the merged lambda DefaultValueHolder keeps as its shared value (kind 27); nothing invokes it.
package unnamed;

public final class KeyLambda {
    public final int kind;

    public KeyLambda(int kind) {
        this.kind = kind;
    }
}
