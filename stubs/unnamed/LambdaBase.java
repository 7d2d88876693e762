// Stands in for kotlin.jvm.internal.Lambda (see BaseLambda).
package unnamed;

public abstract class LambdaBase extends BaseLambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
