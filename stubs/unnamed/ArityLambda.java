// Stands in for kotlin.jvm.internal.Lambda (see BaseLambda).
package unnamed;

public abstract class ArityLambda extends BaseLambda {
    public ArityLambda(int arity) {
        super(arity);
    }
}
