// Stands in for kotlin.jvm.internal.Lambda under another name (see BaseLambda).
package unnamed;

public abstract class LambdaBase extends BaseLambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
